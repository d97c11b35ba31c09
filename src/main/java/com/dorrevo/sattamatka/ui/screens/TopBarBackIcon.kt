/*
 * Supplies a white back-arrow icon, announced to accessibility services as "Back", as a reusable
 * composable lambda value.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Held as a lambda value, so callers can pass it directly wherever a composable slot parameter is
 * expected.
 */
internal val TopBarBackIcon: @Composable () -> Unit = {
  Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
}

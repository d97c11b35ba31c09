/*
 * Supplies a white back-arrow icon as reusable composable slot content.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Passing "Back" as contentDescription gives accessibility services a spoken label.
 */
internal val AuthBackIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, "Back", tint = Color.White) }

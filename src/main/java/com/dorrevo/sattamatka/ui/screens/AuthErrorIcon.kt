/*
 * Supplies a 48dp error-outline icon in a fixed tint as parameterless composable slot content.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Arguments run positionally as icon, contentDescription, modifier, tint; the null description
 * marks it decorative, and the FF alpha makes the tint opaque.
 */
internal val AuthErrorIcon: @Composable () -> Unit = { Icon(Icons.Default.ErrorOutline, null, Modifier.size(48.dp), Color(0xFFD32F2F)) }

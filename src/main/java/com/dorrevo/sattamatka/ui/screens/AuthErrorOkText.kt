package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * The RowScope receiver lets this fill a Material3 Button or TextButton content slot.
 */
internal val AuthErrorOkText: @Composable RowScope.() -> Unit = { Text("OK", color = Color.White, fontWeight = FontWeight.Bold) }

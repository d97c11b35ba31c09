/*
 * Supplies a bold white "OK" label as composable content.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * The RowScope receiver lets this lambda be passed straight to a Material3 button's content slot.
 */
internal val AuthSuccessOkText: @Composable RowScope.() -> Unit = { Text("OK", color = Color.White, fontWeight = FontWeight.Bold) }

/*
 * Draws the white bold OK label of the play screen's success dialog button. Because it is a
 * RowScope extension, it can only be called from Row-scoped content such as a Button's.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun RowScope.PlaySuccessOkText() {
    Text("OK", color = Color.White, fontWeight = FontWeight.Bold)
}

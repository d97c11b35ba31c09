/*
 * Composable header text picked from the tab index fixed at construction, drawn white, extra bold,
 * at 18sp.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class HomeScreenTabTitle(private val currentTab: Int) {
    @Composable
    operator fun invoke() {
        // Only index 1 gets its own title; 0, 2 or any other value gets the default.
        val title = if (currentTab == 1) "Transaction History" else "MILAN-567"
        Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 1.sp)
    }
}

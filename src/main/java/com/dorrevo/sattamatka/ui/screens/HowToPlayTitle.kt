package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Suppress("ktlint:standard:function-naming")
internal object HowToPlayTitle {
    /**
     * As an operator, invoke lets callers write HowToPlayTitle() like a composable function.
     */
    @Composable
    operator fun invoke() {
        Text("How to Play", color = Color.White, fontWeight = FontWeight.Bold)
    }
}

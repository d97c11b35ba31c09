package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Composable slot content for the profile screen
internal val ProfileTopBarTitle: @Composable () -> Unit = {
    Text(
        text = "My Profile",
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}

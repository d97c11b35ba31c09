package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Composable slot content for the profile screen
internal val UpiIdPlaceholder: @Composable () -> Unit = {
    Text(text = "Enter your UPI ID", color = Color.Gray, fontSize = 14.sp)
}

package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ktlint:standard:function-naming")
internal object HowToPlayBackIcon {
    /**
     * Unlike the auto-mirrored arrow in HomeScreenSlots, this arrow keeps its direction in
     * right-to-left layouts.
     */
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
    }
}

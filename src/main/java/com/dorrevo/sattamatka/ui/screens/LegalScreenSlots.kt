/*
 * Holds one shared lambda for the legal screen: a white back-arrow icon.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object LegalScreenSlots {

    /**
     * The AutoMirrored arrow flips direction in right-to-left layouts. "Back" serves as its
     * accessibility description.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
    }
}

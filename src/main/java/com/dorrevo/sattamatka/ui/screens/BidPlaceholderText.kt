/*
 * Wraps the game's placeholder text from GameValidator in a composable lambda that shows it at 14
 * sp.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.dorrevo.sattamatka.util.GameValidator

// Text field placeholder
@Composable
internal fun BidPlaceholderText(gameName: String): @Composable () -> Unit {

    return {
        Text(
            text = GameValidator.getPlaceholder(gameName),
            fontSize = 14.sp
        )
    }
}

/*
 * Draws a back-arrow icon button that calls the onBack callback given to the constructor each time
 * the user taps it.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Navigation icon of the game rate screen's top bar. */
internal class GameRateScreenOnBackContent(private val onBack: () -> Unit) {
  @Composable
  operator fun invoke() {
    IconButton(onClick = onBack) {
      // The content description is what screen readers announce, since the arrow has no visible
      // text.
      Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
    }
  }
}

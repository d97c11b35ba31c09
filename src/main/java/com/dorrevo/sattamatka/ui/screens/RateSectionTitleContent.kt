/*
 * Draws the given rate as bold white text with a rupee sign in front, padded on all sides.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Rupee amount shown inside a rate section's badge. */
internal class RateSectionTitleContent(private val rate: String) {
  @Composable
  operator fun invoke() {
    // The string is used as given, with no number formatting, so "1500" reads "₹ 1500".
    Text(text = "₹ $rate", fontSize = 16.sp, fontWeight = FontWeight.ExtraBold, color = Color.White, modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp))
  }
}

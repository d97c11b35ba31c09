/*
 * Draws the bold "Error" heading of the play screen's error dialog. It fills the dialog's width so
 * the centered alignment applies across the whole heading.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun PlayErrorTitle() {
    Text("Error", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

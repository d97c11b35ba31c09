/*
 * Holds a composable lambda that draws a bold "Success" heading, centered across the full
 * available width.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * A function-typed value rather than a function, so callers can pass it straight in as a slot
 * argument.
 */
internal val AuthSuccessTitle: @Composable () -> Unit = { Text("Success", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center) }

package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * TextAlign.Center only centers within the Text's own width, so fillMaxWidth is needed here.
 */
internal val AuthErrorTitle: @Composable () -> Unit = { Text("Error", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center) }

/*
 * Supplies a 48dp check-circle icon in a fixed tint, stored as a composable lambda for slot
 * parameters.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The null contentDescription makes accessibility services skip the icon, so nearby text must
 * carry the meaning.
 */
internal val AuthSuccessIcon: @Composable () -> Unit = { Icon(Icons.Default.CheckCircle, null, Modifier.size(48.dp), Color(0xFF2E7D32)) }

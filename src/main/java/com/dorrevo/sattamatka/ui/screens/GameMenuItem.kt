/*
 * Describes one menu entry by name and icon. When they are not given, rate defaults to 0 and
 * multiplier to 1.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

data class GameMenuItem(
    val name: String,
    val icon: ImageVector,
    val rate: Int = 0,
    val multiplier: Int = 1,
    val description: String = ""
)

/*
 * Draws a small gray eye icon that shows whether the password is visible.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable internal fun PasswordVisibilityIcon(visible: MutableState<Boolean>) {
    // An open eye when visible is true and a crossed-out eye when false; reading the state here
    // makes the icon recompose when it flips.
    val icon = if (visible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Gray
    )
}

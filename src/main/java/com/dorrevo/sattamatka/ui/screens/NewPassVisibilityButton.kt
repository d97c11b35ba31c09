/*
 * Icon button that flips a new-password field's visibility flag and shows the matching eye icon.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable internal fun NewPassVisibilityButton(newPassVisible: MutableState<Boolean>) {
    IconButton(
        onClick = remember { PasswordVisibilityToggle(newPassVisible) },
        content = { PasswordVisibilityIcon(newPassVisible) }
    )
}

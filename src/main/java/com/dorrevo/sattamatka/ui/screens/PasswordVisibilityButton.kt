/*
 * Icon button that inverts the given visibility flag on click and shows the eye icon for its
 * current value.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable internal fun PasswordVisibilityButton(visible: MutableState<Boolean>) {
    IconButton(
        onClick = remember { PasswordVisibilityToggle(visible) },
        content = { PasswordVisibilityIcon(visible) }
    )
}

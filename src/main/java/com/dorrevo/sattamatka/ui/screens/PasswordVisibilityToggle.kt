/*
 * Builds a click handler that inverts the given boolean state on each call.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

internal fun PasswordVisibilityToggle(visible: MutableState<Boolean>): () -> Unit = {
    visible.value = !visible.value
}

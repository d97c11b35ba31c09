/*
 * Callable that clears the shown success message by setting its shared state to null.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

internal class ClearSuccessAction(
    private val showSuccess: MutableState<String?>
) : () -> Unit {

    override fun invoke() {

        showSuccess.value = null
    }
}

/*
 * Callable that clears the shown error message by setting its shared state to null.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

internal class ClearErrorAction(
    private val showError: MutableState<String?>
) : () -> Unit {

    override fun invoke() {

        showError.value = null
    }
}

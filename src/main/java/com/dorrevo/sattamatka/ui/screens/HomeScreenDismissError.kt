/*
 * Writing null into the shared showError state removes the error text its readers see.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

internal class HomeScreenDismissError(private val showError: MutableState<String?>) : () -> Unit {
    override fun invoke() { showError.value = null }
}

/*
 * Exposes the auth view model's error-clearing call as a plain no-argument callback.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.AuthViewModel

class ForgotClearErrorAction(
    private val authViewModel: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        authViewModel.clearError()
    }
}

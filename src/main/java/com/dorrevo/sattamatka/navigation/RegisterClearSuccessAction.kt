/*
 * Gives the screen a no-argument callback that clears the success message held by the auth view
 * model.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.AuthViewModel

class RegisterClearSuccessAction(
    private val authViewModel: AuthViewModel,
) : () -> Unit {
    override fun invoke() {
        authViewModel.clearSuccess()
    }
}

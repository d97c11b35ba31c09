/*
 * Passes the new password and its confirmation, in that order, straight to the auth view model's
 * resetPassword.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.AuthViewModel

class ForgotResetPasswordAction(
    private val authViewModel: AuthViewModel,
) : (String, String) -> Unit {
    override fun invoke(pass: String, confirm: String) {
        authViewModel.resetPassword(pass, confirm)
    }
}

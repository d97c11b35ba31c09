/*
 * Passes the name, password, confirmation and upi value, in that order, straight to the auth view
 * model's register.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.AuthViewModel

class RegisterSubmitAction(
    private val authViewModel: AuthViewModel,
) : (String, String, String, String) -> Unit {
    override fun invoke(name: String, pass: String, confirm: String, upi: String) {
        authViewModel.register(name, pass, confirm, upi)
    }
}

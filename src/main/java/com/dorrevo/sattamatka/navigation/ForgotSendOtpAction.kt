/*
 * Forwards the entered mobile number unchanged to the auth view model's sendForgetOtp.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.AuthViewModel

class ForgotSendOtpAction(
    private val authViewModel: AuthViewModel,
) : (String) -> Unit {
    override fun invoke(mobile: String) {
        authViewModel.sendForgetOtp(mobile)
    }
}

/*
 * Forwards the entered mobile number unchanged to the auth view model's sendRegisterOtp.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.AuthViewModel

class RegisterSendOtpAction(
    private val authViewModel: AuthViewModel,
) : (String) -> Unit {
    override fun invoke(mobile: String) {
        authViewModel.sendRegisterOtp(mobile)
    }
}

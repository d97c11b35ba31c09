/*
 * Forwards the entered OTP unchanged to the auth view model's validateRegisterOtp.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.AuthViewModel

class RegisterValidateOtpAction(
    private val authViewModel: AuthViewModel,
) : (String) -> Unit {
    override fun invoke(otp: String) {
        authViewModel.validateRegisterOtp(otp)
    }
}

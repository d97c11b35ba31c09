/*
 * Forwards the entered OTP unchanged to the auth view model's validateForgetOtp as a one-argument
 * callback.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.AuthViewModel

class ForgotValidateOtpAction(
    private val authViewModel: AuthViewModel,
) : (String) -> Unit {
    override fun invoke(otp: String) {
        authViewModel.validateForgetOtp(otp)
    }
}

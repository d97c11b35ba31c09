/*
 * Picks the composable for the current forgot-password step and passes it only the callback it
 * needs, plus the loading flag.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Maroon theme forgot-password wizard.
 * 3-step: phone → OTP → new password
 */
@Composable
internal fun AnimatedContentScope.ForgotStepContent(
    step: Int,
    autoOtp: MutableState<String?>,
    onSendOtp: (String) -> Unit,
    onValidateOtp: (String) -> Unit,
    onResetPassword: (String, String) -> Unit,
    isLoading: Boolean
) {
    // Any step value other than 1, 2 or 3 matches no branch and draws nothing.
    when (step) {
        1 -> Step1PhoneMaroon(onSendOtp, isLoading)
        // Reading autoOtp.value here means an OTP that arrives later triggers recomposition and
        // reaches the OTP step.
        2 -> Step2OtpMaroon(onValidateOtp, isLoading, autoOtp.value)
        3 -> ForgotStep3PasswordMaroon(onResetPassword, isLoading)
    }
}

/*
 * Renders the forgot-password screen for one navigation destination, passing it the current auth
 * state and wiring each screen callback to a small action object. Loading, error, success message
 * and step are read from the same State during composition, so any change to AuthUiState
 * recomposes the screen with fresh values. Each action object holds the view model or nav
 * controller, so the screen triggers OTP sending, OTP checks, password reset, error clearing and
 * going back without touching either directly.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.ui.screens.ForgotPasswordScreen
import com.dorrevo.sattamatka.viewmodel.AuthUiState
import com.dorrevo.sattamatka.viewmodel.AuthViewModel

internal class ForgotPasswordDestination(
    private val authState: State<AuthUiState>,
    private val authViewModel: AuthViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ForgotPasswordScreen(
            isLoading = authState.value.isLoading,
            error = authState.value.error,
            successMessage = authState.value.success,
            forgotPasswordStep = authState.value.registerStep,
            onSendOtp = ForgotSendOtpAction(authViewModel),
            onVerifyOtp = ForgotValidateOtpAction(authViewModel),
            onResetPassword = ForgotResetPasswordAction(authViewModel),
            onResendOtp = { authViewModel.sendForgetOtp(authState.value.registeredMobile) },
            onClearError = ForgotClearErrorAction(authViewModel),
            onBack = ForgotBackAction(navController)
        )
    }
}

/*
 * Binds the registration screen to the auth view model. On each render it reads the loading flag,
 * error, success message, register step and registered mobile from the auth state, and each user
 * action becomes a view model call. The screen learns which stage to show through registerStep
 * instead of tracking the stage itself.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.ui.screens.RegisterScreen
import com.dorrevo.sattamatka.viewmodel.AuthUiState
import com.dorrevo.sattamatka.viewmodel.AuthViewModel

@Composable
internal fun RegisterDestination(
    authState: State<AuthUiState>,
    authViewModel: AuthViewModel,
    navController: NavHostController
) {
    // Plain back only pops the stack and leaves the register flow state as it is, unlike the login
    // link further down.
    RegisterScreen(
        isLoading = authState.value.isLoading,
        errorMessage = authState.value.error,
        successMessage = authState.value.success,
        registerStep = authState.value.registerStep,
        onSendOtp = { mobile -> authViewModel.sendRegisterOtp(mobile) },
        onValidateOtp = { otp -> authViewModel.validateRegisterOtp(otp) },
        onRegister = { name, pass, confirm, upi -> authViewModel.register(name, pass, confirm, upi) },
        onClearError = { authViewModel.clearError() },
        registeredMobile = authState.value.registeredMobile,
        onClearSuccess = { authViewModel.clearSuccess() },
        onBack = { navController.popBackStack() },
        onLoginClick = {
            // Reset the register flow, then return to the previous screen
            authViewModel.resetRegisterFlow()
            navController.popBackStack()
        }
    )
}

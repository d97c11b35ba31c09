/*
 * Renders the login screen for a navigation destination. It feeds the screen loading, error and
 * contact link values from authState and sends the screen's callbacks to the auth view model or
 * the nav controller. Reading authState.value during composition makes the screen recompose
 * whenever auth state changes.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.ui.screens.LoginScreen
import com.dorrevo.sattamatka.viewmodel.AuthUiState
import com.dorrevo.sattamatka.viewmodel.AuthViewModel

internal class LoginRoute(
    private val authState: State<AuthUiState>,
    private val authViewModel: AuthViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Both the register and forgot-password callbacks call resetRegisterFlow before
        // navigating, so each of those screens is entered after that reset.
        LoginScreen(
            isLoading = authState.value.isLoading,
            error = authState.value.error,
            whatsappUrl = authState.value.whatsappUrl,
            telegramUrl = authState.value.telegramUrl,
            onLogin = { mobile, password -> authViewModel.login(mobile, password) },
            onNavigateToRegister = {
                authViewModel.resetRegisterFlow()
                navController.navigate(Screen.Register.route)
            },
            onNavigateToForgotPassword = {
                authViewModel.resetRegisterFlow()
                navController.navigate(Screen.ForgotPassword.route)
            },
            onClearError = { authViewModel.clearError() }
        )
    }
}

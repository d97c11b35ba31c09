package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.viewmodel.AuthViewModel

internal class LogoutAndReturnToLogin(
    private val authViewModel: AuthViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Logout is requested first, before the back stack is replaced by Login.
        authViewModel.logout()
        // Clear the whole back stack so the user cannot navigate back after logging out
        navController.navigate(Screen.Login.route) {
            popUpTo(0) { inclusive = true }
        }
    }
}

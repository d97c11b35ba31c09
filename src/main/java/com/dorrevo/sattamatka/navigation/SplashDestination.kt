/*
 * Renders the splash route, passing the login flag from the auth state plus two callbacks that
 * leave Splash for Login or Home.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dorrevo.sattamatka.ui.screens.SplashScreen
import com.dorrevo.sattamatka.viewmodel.AuthUiState

internal class SplashDestination(
    private val authState: State<AuthUiState>,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Both callbacks pop Splash inclusively, so going back afterwards does not return to
        // Splash; reading authState.value recomposes this when the login flag changes.
        SplashScreen(
            isLoggedIn = authState.value.isLoggedIn,
            onNavigateToLogin = AppNavigationNavigateToLogin(navController),
            onNavigateToHome = AppNavigationNavigateToHome(navController)
        )
    }
}

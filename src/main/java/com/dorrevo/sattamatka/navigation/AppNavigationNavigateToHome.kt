/*
 * Opens the Home route and clears the back stack up to and including Splash.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController

internal class AppNavigationNavigateToHome(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Home.route, AppNavigationNavigateToHomeOptions)
    }
}

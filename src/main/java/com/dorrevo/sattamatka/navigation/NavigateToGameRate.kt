/*
 * Callback that pushes the game-rate route onto the back stack each time it is called.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController

internal class NavigateToGameRate(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.GameRate.route)
    }
}

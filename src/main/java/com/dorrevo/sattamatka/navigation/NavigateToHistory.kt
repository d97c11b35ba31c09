/*
 * Callback that pushes the history route onto the back stack each time it is called.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController

internal class NavigateToHistory(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.History.route)
    }
}

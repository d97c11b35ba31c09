/*
 * Callback that pushes the deposit route onto the back stack each time it is called.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController

internal class NavigateToDeposit(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Deposit.route)
    }
}

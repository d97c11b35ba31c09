/*
 * Pops one back stack entry when invoked; the Boolean result of popBackStack is not used.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController

internal class AppNavigationPopBackStackSecond(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

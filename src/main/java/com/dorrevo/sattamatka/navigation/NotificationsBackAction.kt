/*
 * Called as a () -> Unit callback, it pops the navigation back stack.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController

internal class NotificationsBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/*
 * Callback that pushes the notifications route onto the back stack each time it is called.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController

internal class NavigateToNotifications(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.Notifications.route)
    }
}

/*
 * Called as a plain () -> Unit callback, it asks the dashboard view model to load notifications.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

internal class LoadNotificationsAction(
    private val dashboardViewModel: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        dashboardViewModel.loadNotifications()
    }
}

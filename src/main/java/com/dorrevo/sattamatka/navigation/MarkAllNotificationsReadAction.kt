/*
 * Called as a () -> Unit callback, it forwards to the dashboard view model's
 * markAllNotificationsRead.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

internal class MarkAllNotificationsReadAction(
    private val dashboardViewModel: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        dashboardViewModel.markAllNotificationsRead()
    }
}

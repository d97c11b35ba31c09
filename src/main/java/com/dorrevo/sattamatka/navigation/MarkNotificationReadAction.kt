/*
 * Called as an (Int) -> Unit callback, it passes the notification id unchanged to
 * markNotificationRead.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

internal class MarkNotificationReadAction(
    private val dashboardViewModel: DashboardViewModel
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        dashboardViewModel.markNotificationRead(id)
    }
}

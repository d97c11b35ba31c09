/*
 * Callback that reloads dashboard data by calling loadDashboard on the view model each time it
 * runs.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

internal class RefreshDashboard(
    private val dashboardViewModel: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        dashboardViewModel.loadDashboard()
    }
}

/*
 * Callback that forwards each call to the dashboard view model's toggleDrawer.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

internal class ToggleDrawer(
    private val dashboardViewModel: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        dashboardViewModel.toggleDrawer()
    }
}

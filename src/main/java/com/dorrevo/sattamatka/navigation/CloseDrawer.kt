/*
 * Adapts a no-argument callback so that each call closes the drawer through the dashboard view
 * model.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

internal class CloseDrawer(
    private val dashboardViewModel: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        dashboardViewModel.closeDrawer()
    }
}

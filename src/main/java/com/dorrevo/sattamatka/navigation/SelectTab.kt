/*
 * Forwards a selected tab index unchanged to the dashboard view model, with no range check here.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

internal class SelectTab(
    private val dashboardViewModel: DashboardViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        dashboardViewModel.setCurrentTab(index)
    }
}

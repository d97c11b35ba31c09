/*
 * Maps a filter string from the UI onto a MarketFilter and applies it to the dashboard view model.
 */
package com.dorrevo.sattamatka.navigation

import com.dorrevo.sattamatka.viewmodel.DashboardViewModel
import com.dorrevo.sattamatka.viewmodel.MarketFilter

internal class MarketFilterSelection(
    private val dashboardViewModel: DashboardViewModel
) : (String) -> Unit {
    override fun invoke(filter: String) {
        // Matching is exact and case-sensitive, so "Open", "" or any other string falls back to
        // ALL.
        val marketFilter = when (filter) {
            "open" -> MarketFilter.OPEN
            "closed" -> MarketFilter.CLOSED
            else -> MarketFilter.ALL
        }
        dashboardViewModel.setMarketFilter(marketFilter)
    }
}

/*
 * Opens the panel chart web page, carrying the dashboard's panel chart URL (or a fixed fallback
 * when that is null) inside the route.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.viewmodel.DashboardUiState
import java.net.URLEncoder

internal class NavigateToPanelChart(
    private val navController: NavHostController,
    private val dashState: State<DashboardUiState>
) : () -> Unit {
    override fun invoke() {
        val encodedUrl = URLEncoder.encode(
            dashState.value.panelChartUrl ?: "https://matka-site.example/chart",
            "UTF-8"
        )
        // The encoded URL has to stay one segment after panel_chart/.
        navController.navigate("panel_chart/$encodedUrl")
    }
}

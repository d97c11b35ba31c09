/*
 * Opens the jodi chart screen and passes the chart URL from dashboard state as a route argument.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.viewmodel.DashboardUiState
import java.net.URLEncoder

internal class NavigateToJodiChart(
    private val navController: NavHostController,
    private val dashState: State<DashboardUiState>
) : () -> Unit {
    override fun invoke() {
        // The URL is form-encoded so its slashes and colons stay inside one path segment. A null
        // URL falls back to a default chart address.
        val encodedUrl = URLEncoder.encode(
            dashState.value.jodiChartUrl ?: "https://matka-site.example/chart",
            "UTF-8"
        )
        navController.navigate("jodi_chart/$encodedUrl")
    }
}

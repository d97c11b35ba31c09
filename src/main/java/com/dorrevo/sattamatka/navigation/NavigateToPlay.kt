/*
 * Opens the play screen for a market, building the route from its id, its looked-up name and the
 * session type.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.viewmodel.DashboardUiState
import java.net.URLEncoder

internal class NavigateToPlay(
    private val navController: NavHostController,
    private val dashState: State<DashboardUiState>
) : (Int, Int) -> Unit {
    override fun invoke(marketId: Int, sessionType: Int) {
        // An unknown market id still navigates, with an empty name
        val market = dashState.value.markets.find { it.id == marketId }
        // The name is form-encoded so that spaces and slashes stay inside one path segment, for
        // example "Day Market" becomes "Day+Market".
        val encodedName = URLEncoder.encode(market?.name ?: "", "UTF-8")
        navController.navigate("play/$marketId/$encodedName/$sessionType")
    }
}

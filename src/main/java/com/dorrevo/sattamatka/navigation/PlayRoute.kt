/*
 * Shows the play screen for the market named by the route's marketId argument, with data read from
 * dashState during composition. On submit, it groups the bids by game and type. Each group gets a
 * rate id, a summed points string and its bid items, and all groups go to submitAllBids in one
 * call.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.data.api.models.BidItem
import com.dorrevo.sattamatka.ui.screens.BidEntry
import com.dorrevo.sattamatka.ui.screens.PlayScreen
import com.dorrevo.sattamatka.viewmodel.DashboardUiState
import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

internal class PlayRoute(
    private val dashState: State<DashboardUiState>,
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Route arguments arrive as strings, so a missing or non-numeric marketId becomes null.
        // The market below is null when no loaded market's id equals it.
        val marketId = backStackEntry.arguments?.getString("marketId")?.toIntOrNull()
        // A missing or non-numeric initialTab falls back to 0, so "2" gives 2 and "x" gives 0.
        val initialTab = backStackEntry.arguments?.getString("initialTab")?.toIntOrNull() ?: 0
        val market = dashState.value.markets.find { it.id == marketId }
        PlayScreen(
            market = market,
            walletAmount = dashState.value.walletAmount,
            openGameRates = dashState.value.openGameRates,
            closeGameRates = dashState.value.closeGameRates,
            onSubmitAllBids = { _, mktId, bidDate, _, allBids: List<BidEntry> ->
                val groupedBids = allBids.groupBy { it.gameName + it.gameType }
                val bidsList = groupedBids.values.map { bidsInGroup ->
                    val first = bidsInGroup.first()
                    // Group keys join gameName and gameType with no separator. Each batch takes
                    // its name, type and rate from its first bid.
                    val gameType = first.gameType
                    // Only the exact, case-sensitive "open" picks the open rates and open-side
                    // ids, and any other type is handled as close.
                    val isOpen = gameType == "open"
                    val gameRateId = run {
                        val rates = if (isOpen) dashState.value.openGameRates else dashState.value.closeGameRates
                        // The name match ignores case. Because dashState.value is read when submit
                        // runs, the latest rate lists are used.
                        val rate = rates.find { it.name.equals(first.gameName, ignoreCase = true) }
                        // Without a matching rate id, derive one from the game name
                        rate?.id ?: run {
                            val gn = first.gameName.lowercase()
                            // Branch order decides the id. The first branch rejects names
                            // containing patti, sangam, jodi or double, so an open "Single Patti"
                            // falls through to 3, and "Red Jodi" skips the second branch and gets
                            // 13.
                            when {
                                gn.contains("single") && !gn.contains("patti") && !gn.contains("sangam") && !gn.contains("jodi") && !gn.contains("double") -> if (isOpen) 1 else 100
                                (gn.contains("jodi") || (gn.contains("double") && !gn.contains("patti"))) && !gn.contains("family") && !gn.contains("red") -> 2
                                gn.contains("single patti") -> if (isOpen) 3 else 101
                                gn.contains("double patti") -> if (isOpen) 4 else 102
                                gn.contains("triple patti") -> if (isOpen) 5 else 103
                                gn.contains("half sangam") -> 6
                                gn.contains("full sangam") -> 7
                                gn.contains("sp") && !gn.contains("display") -> if (isOpen) 8 else 104
                                gn.contains("dp") -> if (isOpen) 9 else 105
                                gn.contains("family jodi") -> 10
                                gn.contains("red family") -> 11
                                gn.contains("cycle patti") -> if (isOpen) 12 else 106
                                gn.contains("red jodi") -> 13
                                gn.contains("family panel") -> if (isOpen) 14 else 107
                                else -> if (isOpen) 1 else 100
                            }
                        }
                    }
                    val bidItems = bidsInGroup.map { BidItem(it.number, it.amount) }
                    // Non-numeric amounts count as 0, so "10", "abc" and "25" sum to "35".
                    val points = bidsInGroup.sumOf { it.amount.toIntOrNull() ?: 0 }.toString()
                    // Each Triple holds the rate id, the points string and the bid items.
                    // Submission uses the callback's mktId, not the route's marketId, and the
                    // outcome is not handled here.
                    Triple(gameRateId, points, bidItems)
                }
                dashboardViewModel.submitAllBids(mktId, bidDate, bidsList, onResult = { _, _ -> })
            },
            onBack = { navController.popBackStack() },
            isLoading = dashState.value.isLoading,
            error = dashState.value.error,
            success = dashState.value.success,
            onClearMessages = { dashboardViewModel.clearMessages() },
            initialTab = initialTab
        )
    }
}

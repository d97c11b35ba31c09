/*
 * Renders the game rate route by passing the open and close rates from the dashboard state into
 * GameRateScreen; back clicks pop the stack.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dorrevo.sattamatka.ui.screens.GameRateScreen
import com.dorrevo.sattamatka.viewmodel.DashboardUiState

internal class GameRateDestination(
    private val dashState: State<DashboardUiState>,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Reading dashState.value here subscribes this content to the state, so new rates
        // recompose the screen, and each composition builds a fresh back handler.
        GameRateScreen(
            openGameRates = dashState.value.openGameRates,
            closeGameRates = dashState.value.closeGameRates,
            onBackClick = AppNavigationPopBackStackGameRate(navController)
        )
    }
}

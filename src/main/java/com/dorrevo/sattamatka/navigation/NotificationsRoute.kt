/*
 * Connects the notifications screen to the dashboard view model. It reads the notification list
 * from the dashboard state and turns each screen action into a view model call or a back-stack
 * pop. Refresh is handed a LoadNotificationsAction built on the same view model.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.ui.screens.NotificationsScreen
import com.dorrevo.sattamatka.viewmodel.DashboardUiState
import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

@Composable
internal fun NotificationsRoute(
    dashState: State<DashboardUiState>,
    dashboardViewModel: DashboardViewModel,
    navController: NavHostController
) {
    // Reading value here subscribes this composable to the state, so a changed notification list
    // recomposes the screen.
    val state = dashState.value
    NotificationsScreen(
        notifications = state.notifications,
        onMarkRead = { id -> dashboardViewModel.markNotificationRead(id) },
        onMarkAllRead = { dashboardViewModel.markAllNotificationsRead() },
        onBack = { navController.popBackStack() },
        onClearHistory = { dashboardViewModel.clearNotificationHistory() },
        onRefresh = LoadNotificationsAction(dashboardViewModel),
    )
}

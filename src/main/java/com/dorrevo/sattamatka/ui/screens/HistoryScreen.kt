/*
 * Shows the transaction history screen. It asks the view model to load history when the screen
 * appears, then renders the statements and withdrawals from the state the caller passes in.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.navigation.AppNavigationPopBackStack
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.viewmodel.DashboardUiState
import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryScreen(viewModel: DashboardViewModel, uiState: DashboardUiState, navController: NavHostController) {
    // Keyed on Unit, so the load runs once each time the screen enters composition and not again
    // on recompositions.
    LaunchedEffect(Unit) { viewModel.loadHistoryData() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Transaction History", color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = AppNavigationPopBackStack(navController = navController), content = TopBarBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon),
            )
        },
    ) { padding ->
        TransactionHistoryContent(statements = uiState.statements, withdrawals = uiState.withdrawList, modifier = Modifier.padding(padding))
    }
}

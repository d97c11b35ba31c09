/*
 * Shows where to send a deposit: the company's UPI id and, when a QR image URL exists, that image
 * loaded by Coil's AsyncImage. The screen keeps no state of its own and reads only the
 * DashboardUiState it is given, so it changes only when the caller passes a new one; the back
 * arrow pops the navigation stack. The content scrolls, so the 220 dp QR code stays reachable on
 * short screens.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.navigation.AppNavigationPopBackStack
import coil.compose.AsyncImage
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextGrey
import com.dorrevo.sattamatka.viewmodel.DashboardUiState

// How to pay the company: its UPI id and QR code.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DepositScreen(uiState: DashboardUiState, navController: NavHostController) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Deposit", color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = AppNavigationPopBackStack(navController = navController), content = TopBarBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon),
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = "Pay to this UPI ID", color = TextGrey, fontSize = 13.sp)
            // A null UPI id shows the placeholder text in the same large maroon style as a real
            // id.
            Text(text = uiState.companyUpiId ?: "Not available", color = DarkMaroon, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // With no QR URL the image is left out entirely, not drawn as an empty box. background
            // comes before padding in the modifier chain, so the 8 dp inset shows as a white
            // rounded frame around the code. If loading fails, that 220 dp frame still stays,
            // since no placeholder or error image is set.
            uiState.companyQrImageUrl?.let { url ->
                AsyncImage(
                    model = url,
                    contentDescription = "Payment QR code",
                    modifier = Modifier.size(220.dp).background(Color.White, RoundedCornerShape(12.dp)).padding(8.dp),
                )
            }
        }
    }
}

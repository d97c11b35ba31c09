/*
 * Lets the user type a digits-only amount and pay it to the company's UPI id through a UPI app on
 * the device. AddFundsScreen keeps the typed text in remembered state and shows the wallet balance
 * from DashboardUiState. On every recomposition it builds a new UpiPayAction carrying the current
 * amount, UPI id and company name. The pay button is enabled only when a UPI id exists and the
 * amount parses to more than zero, so from this screen the action never runs with an empty or zero
 * amount or a missing id.
 */
package com.dorrevo.sattamatka.ui.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.navigation.AppNavigationPopBackStack
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.viewmodel.DashboardUiState

/**
 * Hands the amount to a UPI app as a payment to the company; without one, says so.
 */
internal class UpiPayAction(
    private val context: Context,
    private val upiId: String,
    private val companyName: String,
    private val amount: String,
) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse("upi://pay?pa=$upiId&pn=${Uri.encode(companyName)}&am=$amount&cu=INR")
        try {
            // If no app handles this VIEW intent, startActivity throws ActivityNotFoundException,
            // which is caught below to show a toast; any other exception propagates.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(context, "No UPI app found", Toast.LENGTH_SHORT).show()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddFundsScreen(navController: NavHostController, uiState: DashboardUiState) {
    val context = LocalContext.current
    // remember keeps the text across recompositions but not across a configuration change or
    // leaving the screen. It starts empty, so the button starts disabled.
    val amount = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Add Funds", color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = AppNavigationPopBackStack(navController = navController), content = TopBarBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon),
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = "Wallet Balance: ₹ ${uiState.walletAmount}", color = TextDark, fontWeight = FontWeight.Bold)
            // Non-digits are dropped on every edit, so pasting "1,200.50" leaves "120050"; the
            // number keyboard alone would not stop such input.
            OutlinedTextField(
                value = amount.value,
                onValueChange = { value -> amount.value = value.filter(Char::isDigit) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = "Amount") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            val upiId = uiState.companyUpiId
            // For enabled, "", "0" or "00" give 0 and keep the button disabled. A digit string too
            // long for a Long gives null, which is also read as 0, so the button stays disabled.
            Button(
                onClick = UpiPayAction(context = context, upiId = upiId ?: "", companyName = uiState.companyName, amount = amount.value),
                modifier = Modifier.fillMaxWidth(),
                enabled = upiId != null && (amount.value.toLongOrNull() ?: 0L) > 0L,
                colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon),
            ) {
                Text(text = "PAY WITH UPI", fontWeight = FontWeight.Bold)
            }
        }
    }
}

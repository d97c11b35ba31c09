package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextDark

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegalScreen(title: String, content: String, onBack: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title, color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBack, content = LegalScreenSlots.backIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon)
            )
        },
        containerColor = Color.White
    ) { padding ->
        Text(
            text = content,
            color = TextDark,
            fontSize = 14.sp,
            lineHeight = 21.sp,
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)
        )
    }
}

val termsAndConditions: String = """
MILAN-567 Terms & Conditions

1. You must be 18 or older to use MILAN-567. You register with your own mobile number and keep your password to yourself.

2. Your wallet holds the money you add to it. Each bid you place takes its amount from your wallet; a bid cannot be placed when the market is closed or your wallet is short.

3. Bids are final once submitted. Results are declared after each market's close time, and winnings are added to your wallet at the published game rates.

4. You may ask to withdraw money from your wallet to your UPI ID. A withdrawal is paid after it is checked, and cannot exceed your wallet balance.

5. We may suspend an account that is misused, and we may change these terms; the terms shown in the app apply.
""".trim()

val privacyPolicy: String = """
MILAN-567 Privacy Policy

1. What we keep: your mobile number, your name and your UPI ID, your wallet balance, your bids, your withdrawals and your notifications.

2. Why: to sign you in, to run your wallet, bids and withdrawals, to pay withdrawals to your UPI ID, and to send you notifications about your account.

3. Your login is stored on your phone until you log out. We do not sell your data and share it only where payments or the law require it.

4. You can change your name and UPI ID in your profile. To close your account or ask about your data, contact our support through the app's WhatsApp or Telegram help.
""".trim()

/*
 * Builds the How to Play screen's content as shared composable lambdas: a title text, a heading
 * text, the banner card body, the notes card body and the full scrolling body. `body` is the
 * entry point. It lays out a maroon banner card, seven numbered steps and a white notes card in
 * one vertical scroll column, and passes `bannerCardContent` and `notesCardContent` in as the
 * content of those two cards. None of the lambdas reads state or parameters beyond its own
 * arguments, so a single shared instance of each can serve every composition.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Numbers
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.GoldColor
import com.dorrevo.sattamatka.ui.theme.MaroonPrimary

// Composable lambdas of the How to Play screen, held once so they are not recreated
object HowToPlayScreenSlots {

    /**
     * White bold title text that takes no parameters and captures nothing.
     */
    internal val titleText: @Composable () -> Unit = {
        Text("How to Play", color = Color.White, fontWeight = FontWeight.Bold)
    }

    /**
     * Standalone copy of the banner's first heading line, with the same text, size and weight as
     * the one inside bannerCardContent.
     */
    internal val headingText: @Composable () -> Unit = {
        Text("🎯 Satta Matka App — Full Guide", fontWeight = FontWeight.Bold, fontSize = 17.sp, color = Color.White)
    }

    // Content of the header banner card
    internal val bannerCardContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            // The receiver is ColumnScope because a Card hands its content a column scope. The
            // inner Column adds the 16dp inset inside the card.
            Text(
                "🎯 Satta Matka App — Full Guide",
                fontWeight = FontWeight.Bold,
                fontSize   = 17.sp,
                color      = Color.White,
            )
            Spacer(Modifier.height(4.dp))
            // The bilingual subtitle is drawn in GoldColor so it stands out against the DarkMaroon
            // card color set where this lambda is used.
            Text(
                "खेल कैसे खेलें — Follow these steps to start playing",
                fontSize = 13.sp,
                color    = GoldColor,
            )
        }
    }

    // Content of the important notes card
    internal val notesCardContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("💡 Important Notes", fontWeight = FontWeight.Bold,
                fontSize = 15.sp, color = MaroonPrimary)
            Spacer(Modifier.height(10.dp))
            // Each note becomes its own Text in list order. There is no spacer between notes; only
            // the 18sp line height on 12sp text separates them. The ₹10 minimum here is a literal
            // string that also appears in step 6, so changing the limit means editing both.
            listOf(
                "• Minimum bet amount is ₹10",
                "• Each number bet is 1:1 (₹10 wins ₹10, etc.)",
                "• Results are announced after market close time",
                "• Winnings are credited automatically to your wallet",
                "• Always check results in Chart screen",
                "• Share with friends using 'Share App' in the menu",
            ).forEach { note ->
                Text(note, fontSize = 12.sp, color = Color.Gray, lineHeight = 18.sp)
            }
        }
    }

    /**
     * Receives insets from the caller. The caller's padding is applied before verticalScroll, so
     * that inset stays fixed outside the scrolling area. The 16dp padding comes after it, so that
     * margin belongs to the scrolled content and moves with it.
     */
    internal val body: @Composable (PaddingValues) -> Unit = { padding: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // ── Header Banner ─────────────────────────────────────────────
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape    = RoundedCornerShape(16.dp),
                colors   = CardDefaults.cardColors(containerColor = DarkMaroon),
                content  = bannerCardContent,
            )

            // Fixed 20dp gap between the banner and the first step. A matching 20dp gap separates
            // the last step from the notes card.
            Spacer(Modifier.height(20.dp))

            // ── Steps ─────────────────────────────────────────────────────
            HowToPlayStep(
                1,
                Icons.Default.PersonAdd,
                "Register Account",
                "Create your account with your mobile number and set a password. Verify your OTP to complete registration.",
            )
            // Step numbers are passed as literals rather than counted, so inserting or removing a
            // step means renumbering every later call by hand.
            HowToPlayStep(
                2,
                Icons.Default.AccountBalanceWallet,
                "Add Money to Wallet",
                "Deposit money into your wallet using UPI or manual payment. Your balance will be updated after confirmation.",
            )
            HowToPlayStep(
                3,
                Icons.Default.SelectAll,
                "Choose a Market",
                "Select a market from the list. Each market has specific open and close times. Choose one that suits your schedule.",
            )
            HowToPlayStep(
                4,
                Icons.Default.Numbers,
                "Choose Game Type",
                "Select from Single, Jodi, Patti, or Sangam games. Each game has different rules and payout rates.",
            )
            // This step reuses the Numbers icon from step 4, so icons are not unique per step.
            HowToPlayStep(
                5,
                Icons.Default.Numbers,
                "Pick Your Numbers",
                "Browse by category and tap to select. For Patti games, pick a result digit first, then choose a number. You can add multiple bids.",
            )
            HowToPlayStep(
                6,
                Icons.Default.AttachMoney,
                "Enter Amount & Submit",
                "Enter the amount for each number (min ₹10). Each number bet is 1:1 — no multiplication. Add individual bids or submit all at once.",
            )
            HowToPlayStep(
                7,
                Icons.Default.EmojiEvents,
                "Check Results",
                "Results are declared after market close time. If your number matches, winnings are automatically added to your wallet!",
            )

            // Gap between step 7 and the notes card, equal to the gap above the steps.
            Spacer(Modifier.height(20.dp))

            // ── Important Notes ───────────────────────────────────────────
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape    = RoundedCornerShape(16.dp),
                colors   = CardDefaults.cardColors(containerColor = Color.White),
                elevation= CardDefaults.cardElevation(3.dp),
                content  = notesCardContent,
            )

            // The larger 32dp bottom spacer leaves room below the notes card when the column is
            // scrolled to its end.
            Spacer(Modifier.height(32.dp))
        }
    }
}

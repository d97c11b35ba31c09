/*
 * Renders the bid form for Sangam games. SangamBidScreen owns the field states and passes those
 * holders to SangamBidCardContent, along with the loading flag and the onSubmit callback. A
 * LaunchedEffect keyed on successMessage wipes every field and the error whenever the caller
 * supplies a new success message. SangamHeaderCard is a stateless summary row that shows the
 * market, game, session label and whatever date string it is given.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Internal rather than private, so other files in the module can reuse this bar color; Gold and
 * ScreenBg stay local to this file.
 */
internal val DarkMaroon = Color(0xFF800000)
private val Gold = Color(0xFFFFD700)
private val ScreenBg = Color(0xFFF5F5F5)

/**
 * Holds the form state at this level and passes its holders down, so the fields survive
 * recomposition of the card content and can be reset together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SangamBidScreen(
    marketName: String,
    walletAmount: String,
    sessionType: String,
    gameName: String,
    successMessage: String? = null,
    onSubmit: (List<BidEntry>) -> Unit,
    isLoading: Boolean = false,
    onBack: () -> Unit
) {
    // Case-insensitive substring check: "Full Sangam" and "FULL" both give true, while "Half
    // Sangam" gives false. The flag reaches the card content only as isFull.
    val isFullSangam = gameName.contains("Full", ignoreCase = true)
    // Each field is held as a MutableState object rather than a delegated value, so the holder
    // itself can be passed down and used there while it stays owned and remembered at this level.
    val openPatti = remember { mutableStateOf("") }
    val jodi = remember { mutableStateOf("") }
    val closePatti = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf("") }
    val validationError = remember { mutableStateOf<String?>(null) }
    // Only the exact lowercase string "close" yields "Close". "Close", "CLOSE" or an empty string
    // all fall through to "Open".
    val sessionLabel = if (sessionType == "close") "Close" else "Open"
    // Remembered, so the date is formatted once for the life of this composition and does not
    // change if the screen stays open past midnight. Locale.US keeps the day-month-year digits in
    // ASCII.
    val today = remember { SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date()) }
    // Clear the form once a bid has been placed
    LaunchedEffect(successMessage) {
        // The effect restarts only when successMessage changes, so the same non-null text
        // delivered twice in a row does not clear the form again. A null key does nothing, and a
        // non-null message at first composition just clears fields that are already empty.
        if (successMessage != null) {
            openPatti.value = ""; jodi.value = ""; closePatti.value = ""; amount.value = ""
            validationError.value = null
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text("Bid", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text(marketName, color = Color.White.copy(alpha = 0.85f), fontSize = 11.sp, fontWeight = FontWeight.Medium)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
                    }
                },
                actions = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // walletAmount is shown exactly as given after the rupee sign; it is
                        // neither parsed nor formatted here.
                        Text("₹$walletAmount", color = Gold, fontWeight = FontWeight.Bold, fontSize = 14.sp)
                        IconButton(onClick = { }) {
                            Icon(Icons.Default.AccountBalanceWallet, "Wallet", tint = Color.White)
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon)
            )
        },
        containerColor = ScreenBg
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding).background(ScreenBg)) {
            // Scroll is applied before padding, so the 16dp inset scrolls with the content instead
            // of staying fixed. spacedBy puts 16dp between the header card and the form card.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SangamHeaderCard(
                    marketName = marketName,
                    gameName = gameName,
                    session = sessionLabel,
                    date = today
                )

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(2.dp)
                ) {
                    // The open and close patti holders go in as patti1 and patti2. onSubmit is
                    // handed through unchanged, so the screen submits only through this card
                    // content.
                    SangamBidCardContent(
                        gameName = gameName,
                        sessionType = sessionType,
                        isFull = isFullSangam,
                        patti1 = openPatti,
                        jodi = jodi,
                        patti2 = closePatti,
                        amount = amount,
                        validationError = validationError,
                        isLoading = isLoading,
                        onSubmit = onSubmit
                    )
                }
            }
        }
    }
}

@Composable
internal fun SangamHeaderCard(
    marketName: String,
    gameName: String,
    session: String,
    date: String
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color(0xFFE5E5E5))
    ) {
        // The row holds three items: the icon tile with a spacer, the text column, and the date
        // surface.
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(38.dp).clip(RoundedCornerShape(10.dp)).background(Color(0xFFFFE4E4)),
                contentAlignment = Alignment.Center
            ) { Icon(Icons.Default.CalendarMonth, null, Modifier.size(18.dp), tint = DarkMaroon) }
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the text column all the width left after the icon and spacer. This
            // pushes the date surface to the right edge of the row, whatever the length of the
            // market name.
            Column(Modifier.weight(1f)) {
                Text(marketName, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(gameName, color = Color(0xFF444444), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    // The bullet separator sits between the game name and the session, and only
                    // the session is drawn in the bold accent color.
                    Text(" • ", color = Color(0xFF444444), fontSize = 12.sp)
                    Text(session, color = DarkMaroon, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = Color.White,
                border = BorderStroke(1.dp, Color(0xFFE0E0E0))
            ) {
                SangamHeaderDate(date)
            }
        }
    }
}

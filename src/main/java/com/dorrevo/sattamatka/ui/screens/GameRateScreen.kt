/*
 * Shows a scrolling page of game rates inside a white card, under a maroon top bar with a back
 * action. The back content and the rates content are built as remembered objects. Each is rebuilt
 * only when its inputs change, that is, the back callback or either rate list. RateSection draws
 * one row with a coloured rate badge.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.data.api.models.GameRateItem
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.ui.theme.TextGrey

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameRateScreen(openGameRates: List<GameRateItem>, closeGameRates: List<GameRateItem>, onBackClick: () -> Unit) {
    // Rebuilt only when onBackClick changes, so an ordinary recomposition reuses the same object.
    val backContent = remember(onBackClick) { GameRateScreenOnBackContent(onBackClick) }
    // Keyed on both lists, so a new open list or a new close list rebuilds the content. Lists that
    // compare equal reuse the old object.
    val ratesContent = remember(openGameRates, closeGameRates) { GameRateScreenRatesContent(openGameRates, closeGameRates) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Game Rate", fontWeight = FontWeight.Bold) },
                navigationIcon = { backContent() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = DarkMaroon,
                    titleContentColor = Color.White,
                    navigationIconContentColor = Color.White
                )
            )
        },
        containerColor = Color(0xFFF5F5F5)
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            // The card gives the rates a white rounded panel with a light shadow, set against the
            // grey page colour.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
            ) {
                // Inside a Card the content lambda runs in a ColumnScope, and that scope is passed
                // on so the rates content can use column modifiers.
                ratesContent(this)
            }
        }
    }
}

/** One game's row: its name and session on the left, its rate in a badge of the session's colour. */
@Composable
fun RateSection(title: String, type: String, rate: String, color: Color) {
    // The badge is remembered per rate string and rebuilt only when the rate text changes.
    val badge = remember(rate) { RateSectionTitleContent(rate) }
    // The border uses the badge colour at 30% alpha, so each row's outline matches its badge but
    // stays faint.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = color.copy(alpha = 0.3f), shape = RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the name and session column take all the width the badge leaves, which
        // pushes the badge to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = TextDark, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(text = type, color = TextGrey, fontSize = 12.sp)
        }
        Box(modifier = Modifier.background(color = color, shape = RoundedCornerShape(10.dp))) {
            badge()
        }
    }
}

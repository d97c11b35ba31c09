package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.dorrevo.sattamatka.data.api.models.MarketData
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.ui.theme.TextGrey

/**
 * Hands the tapped market to onMarketClick; the receiver decides whether it can be played.
 */
class MarketClickAction(
    private val market: MarketData,
    private val onMarketClick: (MarketData) -> Unit,
) : () -> Unit {
    override fun invoke() { onMarketClick(market) }
}

/**
 * Opens Play for an open market: on its open session (0), or on its close session (1) once the
 * open result has passed. A closed market does nothing.
 */
internal class PlayMarketAction(
    private val onPlayClick: (Int, Int) -> Unit,
) : (MarketData) -> Unit {
    override fun invoke(market: MarketData) {
        val marketId = market.id ?: return
        if (market.isOpen) onPlayClick(marketId, if (market.openPass == 1) 1 else 0)
    }
}

// One market: name, result, open and close times and whether it takes bids.
@Composable
fun MarketCard(market: MarketData, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(text = market.name ?: "", color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(text = market.resultNumber, color = DarkMaroon, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
                Text(text = "Open ${market.openTime ?: "--"}  |  Close ${market.closeTime ?: "--"}", color = TextGrey, fontSize = 12.sp)
            }
            Text(
                text = if (market.isOpen) "Market Open" else "Market Closed",
                color = if (market.isOpen) Color(0xFF2E7D32) else Color(0xFFD32F2F),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

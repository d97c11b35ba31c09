/*
 * Renders the body of the rates card: a bold heading, then an "Open Games" block and a "Close
 * Games" block, or a single notice instead. Each block appears only when its list has items. Every
 * item goes to RateSection with four values: its name, a type label, its rate as text, and a
 * colour. Open items use green and close items use blue.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.data.api.models.GameRateItem
import com.dorrevo.sattamatka.ui.theme.darkMaroon
import com.dorrevo.sattamatka.ui.theme.textDark
import com.dorrevo.sattamatka.ui.theme.textGrey

/** Card body listing the open and close game rates, or a notice when there are none. */
internal class GameRateScreenRatesContent(
  private val openRates: List<GameRateItem>,
  private val closeRates: List<GameRateItem>
) {
  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    Column(modifier = Modifier.padding(all = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      Text(text = "Game Rate Information", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = textDark)
      Spacer(modifier = Modifier.height(height = 16.dp))
      if (openRates.isNotEmpty()) {
        Text(text = "Open Games", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = darkMaroon, modifier = Modifier.padding(bottom = 8.dp))
        val openIterator: Iterator<GameRateItem> = openRates.iterator()
        while (openIterator.hasNext()) {
          val item: GameRateItem = openIterator.next()
          // A null name becomes an empty string and a null rate becomes 0, so an item with no rate
          // still shows as "0" and is not skipped.
          RateSection(item.name ?: "", "Type: Open", (item.rate ?: 0).toString(), Color(0xFF2E7D32))
          // Every item is followed by an 8dp gap, including the last one.
          Spacer(modifier = Modifier.height(height = 8.dp))
        }
      }
      if (closeRates.isNotEmpty()) {
        // When open rates exist, this 8dp top padding adds to the last open item's 8dp spacer,
        // giving 16dp above the heading.
        Text(text = "Close Games", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1565C0), modifier = Modifier.padding(top = 8.dp, bottom = 8.dp))
        val closeIterator: Iterator<GameRateItem> = closeRates.iterator()
        while (closeIterator.hasNext()) {
          val item: GameRateItem = closeIterator.next()
          RateSection(item.name ?: "", "Type: Close", (item.rate ?: 0).toString(), Color(0xFF1565C0))
          Spacer(modifier = Modifier.height(height = 8.dp))
        }
      }
      // Tested after both blocks, so the notice appears only when neither heading was drawn.
      if (openRates.isEmpty() && closeRates.isEmpty()) {
        Text(text = "No game rates available", fontSize = 14.sp, color = textGrey, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(all = 16.dp))
      }
    }
  }
}

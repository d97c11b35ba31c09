/*
 * Draws one added bid as a white card: the number above a line of game name and game type, then
 * the amount and a delete button. It only displays the BidEntry it is given and holds no state;
 * removal is left wholly to the caller's onRemove.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.ui.theme.TextGrey

/** One added bid: game, session, number, amount and its remove button. */
@Composable
internal fun BidItemCard(entry: BidEntry, onRemove: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(modifier = Modifier.padding(start = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives this column all the width left after the amount and button, so long
            // names wrap here instead of pushing the amount off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(entry.number, color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // uppercase() is locale-independent, so a type "open" shows as "OPEN" whatever the
                // device language.
                Text("${entry.gameName} • ${entry.gameType.uppercase()}", color = TextGrey, fontSize = 12.sp)
            }
            Text("₹${entry.amount}", color = DarkMaroon, fontWeight = FontWeight.Bold)
            IconButton(onClick = onRemove) {
                Icon(Icons.Default.Delete, "Remove", tint = DarkMaroon)
            }
        }
    }
}

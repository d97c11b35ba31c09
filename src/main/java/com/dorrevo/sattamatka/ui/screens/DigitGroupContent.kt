/*
 * Two pieces of a digit picker: a row of equal-width digit chips tied to a selection state, and a
 * bold heading for a group. DigitRow writes straight into the MutableState the caller owns, so the
 * caller reads the chosen digit from that same state, and the row and any other readers recompose
 * when it changes.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextDark

/** The digit row: tapping a digit selects its group. */
@Composable
internal fun DigitRow(digits: List<String>, selectedDigit: MutableState<String>) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Selection compares by value, so duplicate digits in the list would all highlight
        // together. An empty list draws an empty row, and a selection not in the list highlights
        // nothing.
        digits.forEach { digit ->
            val selected = digit == selectedDigit.value
            // weight(1f) splits the row evenly, and the row does not scroll, so more digits mean
            // narrower chips.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (selected) DarkMaroon else Color.White)
                    .clickable { selectedDigit.value = digit },
                contentAlignment = Alignment.Center
            ) {
                Text(digit, color = if (selected) Color.White else TextDark, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
internal fun GroupTitle(groupNoun: String) {
    Text(
        groupNoun,
        color = TextDark,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(vertical = 4.dp)
    )
}

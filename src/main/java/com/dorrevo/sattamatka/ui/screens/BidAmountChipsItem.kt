/*
 * Draws a full-width row of equal-width, tappable amount chips, one per value in AmountChipValues.
 * Each tap passes the caller's visible numbers and amount map, unchanged, to onClickChip along
 * with that chip's amount, and the callback decides how to apply it. The component holds no state
 * of its own and never writes to the map. Shape, colour and spacing come from the top-level
 * constants, so chip styling is set in one place.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Used both to clip the click ripple and as the Surface shape, so the touch feedback follows the
 * same rounded corners that are drawn.
 */
internal val ChipRadius = RoundedCornerShape(10.dp)
internal val ChipBackground = Color(0xFFE8F5E9)
internal val ChipInk = Color(0xFF221A4E)
internal val ChipSpacing = 8.dp
/**
 * List order is left-to-right display order, and every chip gets weight 1, so adding a value adds
 * a chip and makes all chips narrower.
 */
internal val AmountChipValues = listOf(10, 20, 50, 100)

/**
 * Fixed quick-amount chip strip (₹10 / ₹20 / ₹50 / ₹100). Tapping a chip hands the visible
 * numbers, the amount map and the chip's amount to [onClickChip].
 */
@Composable
internal fun BidAmountChips(
    visibleNumbers: List<String>,
    numberAmounts: SnapshotStateMap<String, String>,
    onClickChip: (List<String>, SnapshotStateMap<String, String>, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ChipSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        // Each clickable lambda captures its own amount, so a tap on the third chip reports 50
        // regardless of which chip was tapped before.
        AmountChipValues.forEach { amount ->
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .clip(ChipRadius)
                    .clickable { onClickChip(visibleNumbers, numberAmounts, amount) },
                shape = ChipRadius,
                color = ChipBackground,
            ) {
                // The label is formatted from the integer with a rupee prefix, so a value of 20
                // shows as "₹20".
                Text(
                    "₹$amount",
                    style = TextStyle(lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    color = ChipInk,
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(vertical = 9.dp).fillMaxWidth(),
                )
            }
        }
    }
}

/*
 * Lays out one row of PATTI number cards inside a lazy list. Each card reads its typed amount from
 * the shared numberAmounts map. Typing writes to the map through RowAmountInputHandler, and a
 * successful add removes the entry through RowAddBidAction, which recomposes the card with an
 * empty field. Validation messages go to the shared validationError state that the caller owns.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders the row of [rows] at [idx] as one scrolling-list item.
 *
 * The per-number handlers (`RowAmountInputHandler`, `RowAddBidAction`) are remembered per
 * number so they survive recomposition.
 */
@Composable
internal fun LazyItemScope.BidRowsItems(
    rows: List<List<String>>,
    numberAmounts: SnapshotStateMap<String, String>,
    gameName: String,
    onAddBid: (String, String) -> Unit,
    validationError: MutableState<String?>,
    idx: Int,
) {
    // idx must be a valid index into rows, and an out-of-range value throws here.
    val row = rows[idx]
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        row.forEach { n ->
            val amountText = numberAmounts[n] ?: ""
            val onChangeAmount = remember(n) { RowAmountInputHandler(numberAmounts, n) }
            // Unlike the input handler, which is keyed on n alone, this action is rebuilt when
            // gameName or onAddBid changes, so it never submits with an old game name or callback.
            val onAdd = remember(n, gameName, onAddBid) {
                RowAddBidAction(numberAmounts, n, gameName, onAddBid, validationError)
            }
            PattiNumberCard(
                n,
                amountText,
                onChangeAmount,
                onAdd,
                Modifier.weight(1f),
            )
        }
        // Keep single-card rows at half width instead of stretching.
        if (row.size == 1) Spacer(Modifier.weight(1f))
    }
}

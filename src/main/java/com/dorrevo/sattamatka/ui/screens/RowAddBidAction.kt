/*
 * Add-button action for a PATTI-row card, created once per number by BidRowsItems. Its checks and
 * its submit-then-clear order are the same as FlatAddBidAction.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.dorrevo.sattamatka.util.GameValidator

/**
 * Validates and submits the bid for [num] once its entered amount is at least 10;
 * otherwise does nothing.
 */
internal class RowAddBidAction(
    private val numberAmounts: SnapshotStateMap<String, String>,
    private val num: String,
    private val gameName: String,
    private val onAddBid: (String, String) -> Unit,
    private val validationError: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val amt = numberAmounts[num] ?: ""
        // An amount with eleven digits is too large for Int and parses to null, so the tap is
        // ignored just like an amount under 10.
        val floor = amt.toIntOrNull()
        if (floor != null && floor >= 10) {
            val err = GameValidator.validate(gameName, num)
            if (err != null) {
                // The typed amount stays in the map on rejection, and only the error message
                // changes.
                validationError.value = err
            } else {
                onAddBid(num, amt)
                numberAmounts.remove(num)
                validationError.value = null
            }
        }
    }
}

/*
 * Click action for one number in the flat bid list. It reads the typed amount, and only when that
 * amount parses as an integer of at least 10 does it ask GameValidator whether the number is
 * allowed for the game. A rejection is shown through validationError. An acceptance submits the
 * bid, then clears both the entry and the error.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.dorrevo.sattamatka.util.GameValidator

/**
 * Validates and submits a bid for [num] using the same `GameValidator(gameName,num)` →
 * `onAddBid(num,amt)` → `numberAmounts.remove(num)` chain as `RowAddBidAction`.
 */
internal class FlatAddBidAction(
    private val numberAmounts: SnapshotStateMap<String, String>,
    private val num: String,
    private val gameName: String,
    private val onAddBid: (String, String) -> Unit,
    private val validationError: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val amt = numberAmounts[num] ?: ""
        val floor = amt.toIntOrNull()
        // For example, "5", "" or an amount too large for Int all fail this check, so the tap does
        // nothing and any earlier error message stays visible.
        if (floor != null && floor >= 10) {
            val err = GameValidator.validate(gameName, num)
            if (err != null) {
                validationError.value = err
            } else {
                onAddBid(num, amt)
                // Because the entry is removed, a second tap finds an empty amount and submits
                // nothing.
                numberAmounts.remove(num)
                validationError.value = null
            }
        }
    }
}

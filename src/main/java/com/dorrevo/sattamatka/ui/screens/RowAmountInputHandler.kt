/*
 * Filters a PATTI card's amount field: a change containing any non-digit is dropped and the old
 * amount stays, while empty text clears it.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class RowAmountInputHandler(
    private val numberAmounts: SnapshotStateMap<String, String>,
    private val num: String,
) : (String) -> Unit {
    override fun invoke(newAmt: String) {
        if (newAmt.all { it.isDigit() }) {
            numberAmounts[num] = newAmt
        }
    }
}

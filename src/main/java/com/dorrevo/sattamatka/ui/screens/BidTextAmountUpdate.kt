package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.snapshots.SnapshotStateMap

// Stores the amount typed for the text-entered number
internal fun BidTextAmountUpdate(numberAmounts: SnapshotStateMap<String, String>): (String) -> Unit {
    return { text ->
        if (text.isEmpty() || text.all { it.isDigit() }) {
            // The typed amount sits under a reserved key in the shared map, apart from the
            // per-card amounts.
            numberAmounts["__text__"] = text
        }
    }
}

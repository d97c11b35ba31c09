/*
 * Returns a submit handler that keeps entries whose points parse as an integer of at least amount,
 * wraps each as a BidEntry and calls onSubmit only when any remain.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.snapshots.SnapshotStateMap

fun SubmitBidsAction(
    points: SnapshotStateMap<String, String>,
    onSubmit: (List<BidEntry>) -> Unit,
    sessionType: String,
    gameName: String
): () -> Unit {
    return {
        val bids = points
            .filter {
                val points = it.value.toIntOrNull()
                // With amount 10, "10" passes, while "9" and "abc" are dropped.
                points != null && points >= amount
            }
            .map { (number, points) ->
                BidEntry(
                    sessionType,
                    gameName,
                    number,
                    points
                )
            }
        if (bids.isNotEmpty()) {
            onSubmit(bids)
        }
    }
}

/**
 * Minimum points a single bid needs.
 */
const val amount = 10

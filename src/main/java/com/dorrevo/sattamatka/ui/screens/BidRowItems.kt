/*
 * Adds one lazy-list item per row of numbers and lays each row out as equal-width cards whose
 * typed amounts live in the shared numberAmounts map, keyed by number. A card's add button checks
 * the amount and then the number with GameValidator. An accepted bid goes to onAddBid and the
 * card's amount is cleared, while a rejected one keeps the amount and puts the message in
 * validationError.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dorrevo.sattamatka.util.GameValidator

// Rows of patti number cards in the bid list
private fun LazyListScope.BidRowItems(
    rows: List<List<String>>,
    numberAmounts: SnapshotStateMap<String, String>,
    gameName: String,
    onAddBid: (String, String) -> Unit,
    validationError: MutableState<String?>
){
    items(
        count = rows.size
    ) { index ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Amounts are keyed by the number itself, so the same number appearing twice shares
            // one amount.
            rows[index].forEach { number ->
                val amount = numberAmounts[number] ?: ""

                PattiNumberCard(
                    number = number,
                    amount = amount,
                    onAmountChange = { newAmount ->
                        numberAmounts[number] = newAmount
                    },
                    onAddClick = {
                        val cardAmount = numberAmounts[number] ?: ""
                        if (cardAmount.toIntOrNull()?.let { it >= 10 } == true) {
                            // The game check runs only once the amount parses to at least 10, so
                            // an amount of "5" does nothing and shows no error.
                            val error = GameValidator.validate(gameName, number)
                            if (error != null) {
                                validationError.value = error
                            } else {
                                onAddBid(number, cardAmount)
                                // With the key gone, the card reads an empty amount again.
                                numberAmounts.remove(number)
                                validationError.value = null
                            }
                        }
                    },
                    modifier = Modifier.weight(1f)
                )
            }

            // Fill the empty slot when the row holds a single number
            if (rows[index].size == 1) {
                // The spacer takes the second weight share, so a lone card keeps half the width
                // instead of stretching across the row.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

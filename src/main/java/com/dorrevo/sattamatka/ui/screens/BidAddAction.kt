/*
 * Builds the click handler that adds the typed number as a bid, using the amount stored under the
 * "__text__" key, after a game-specific check, then clears the number, that amount and any error.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.dorrevo.sattamatka.util.GameValidator

// Add single bid action
internal fun BidAddAction(
    numberAmounts: SnapshotStateMap<String, String>,
    gameName: String,
    onAddBid: (String, String) -> Unit,
    textNumber: MutableState<String>,
    validationError: MutableState<String?>
): () -> Unit {

    return {
        val amount = numberAmounts["__text__"] ?: ""
        // Both guards must pass: a non-blank number and a whole amount of at least 10, so "9" or
        // "abc" does nothing and shows no error.
        if(textNumber.value.isNotBlank() && amount.toIntOrNull()?.let { it >=10} == true){
            val error = GameValidator.validate(gameName, textNumber.value)
            if (error != null) {
                validationError.value = error
            } else {
                onAddBid(textNumber.value, amount)
                textNumber.value = ""
                numberAmounts.remove("__text__")
                validationError.value = null
            }
        }
    }

}

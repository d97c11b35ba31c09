package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

// Accepts only digit input up to the number limit for the bid number field
internal fun BidNumberFieldFilter(
    numberLimit: Int,
    textNumber: MutableState<String>,
    validationError: MutableState<String?>
): (String) -> Unit {
    // Rejected input is dropped and the field keeps its old text. Empty text passes, since all()
    // is true on an empty string.
    return { text ->
        if (text.length <= numberLimit && text.all { it.isDigit() }) {
            textNumber.value = text
            validationError.value = null
        }
    }

}

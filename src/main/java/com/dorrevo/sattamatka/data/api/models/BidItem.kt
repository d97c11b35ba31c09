package com.dorrevo.sattamatka.data.api.models

/** One number of a bid request with its amount, both as entered. */
data class BidItem(
    val number: String,
    val amount: String
)

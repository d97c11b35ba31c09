/*
 * Holds one bid, with its number and amount kept as unparsed strings.
 */
package com.dorrevo.sattamatka.ui.screens

data class BidEntry(
    val gameType: String,
    val gameName: String,
    val number: String,
    val amount: String
)

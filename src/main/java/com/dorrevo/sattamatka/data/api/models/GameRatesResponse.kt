/*
 * Rates reply pairing an integer status with open and close rate lists.
 */
package com.dorrevo.sattamatka.data.api.models

data class GameRatesResponse(
    val status: Int? = null,
    val data: GameRatesData? = null
)

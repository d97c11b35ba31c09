/*
 * Groups rate items into open and close lists, either possibly null.
 */
package com.dorrevo.sattamatka.data.api.models

data class GameRatesData(
    val open: List<GameRateItem>? = null,
    val close: List<GameRateItem>? = null
)

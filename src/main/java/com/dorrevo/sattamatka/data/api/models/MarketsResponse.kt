/*
 * Models a markets reply: a status of open JSON type, an optional message and a market list.
 */
package com.dorrevo.sattamatka.data.api.models

data class MarketsResponse(
    val status: Any? = null,
    val message: String? = null,
    val data: List<MarketData>? = null
)

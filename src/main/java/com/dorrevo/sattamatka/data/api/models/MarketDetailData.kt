/*
 * Bundles an optional market, its optional games and a result whose type is left as Any.
 */
package com.dorrevo.sattamatka.data.api.models

data class MarketDetailData(
    val market: MarketData? = null,
    val games: List<GameData>? = null,
    val result: Any? = null
)

/*
 * Describes one game: its id, name, type and owning market id, each nullable.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class GameData(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("game_type") val gameType: String? = null,
    @SerializedName("market_id") val marketId: Int? = null
)

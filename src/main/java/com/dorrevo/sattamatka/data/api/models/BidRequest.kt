/*
 * Request body that Gson serializes to place a list of bids for one game, market and date.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class BidRequest(
    @SerializedName("game_id") val gameId: Int,
    @SerializedName("market_id") val marketId: Int,
    val date: String,
    @SerializedName("total_amount") val totalAmount: String,
    val bids: List<BidItem>
)

/*
 * Request body naming a bid to delete; the detail id is optional.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class DeleteBidRequest(
    @SerializedName("user_bid_id") val userBidId: Int,
    @SerializedName("user_bid_det_id") val userBidDetId: Int? = null
)

package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

/** Single entry of the withdraw list. */
data class WithdrawItem(
    val id: Int? = null,
    val amount: String? = null,
    val status: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null
)

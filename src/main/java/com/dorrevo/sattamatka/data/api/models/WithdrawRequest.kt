package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

/** Withdraw request body; payment method and UPI id are optional. */
data class WithdrawRequest(
    @SerializedName("amount") val amount: String,
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("upi_id") val upiId: String? = null
)

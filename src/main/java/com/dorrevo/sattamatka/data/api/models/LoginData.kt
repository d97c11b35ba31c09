package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

// ── Login ─────────────────────────────────────

data class LoginData(
    val id: Int,
    val name: String,
    @SerializedName("mobile_no") val mobileNo: String,
    val email: String?,
    @SerializedName("wallet_amount") val walletAmount: String?
)

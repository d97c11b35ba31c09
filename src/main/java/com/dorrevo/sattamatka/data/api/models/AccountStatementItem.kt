package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

/** One wallet entry: type is "credit" or "debit"; balance is the wallet after it. */
data class AccountStatementItem(
    val id: Int? = null,
    val amount: String? = null,
    val particular: String? = null,
    val type: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    val balance: String? = null
)

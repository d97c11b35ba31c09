/*
 * Gson JSON model for company details; SerializedName maps snake_case keys such as owner_name and
 * upi_id onto camelCase properties.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys missing from the JSON stay null.
 */
data class CompanyInfo(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("owner_name")
    val ownerName: String? = null,
    @SerializedName("mobile_no")
    val mobileNo: String? = null,
    @SerializedName("telegram_help")
    val telegramHelp: String? = null,
    val msg: String? = null,
    @SerializedName("qa_image")
    val qaImage: String? = null,
    @SerializedName("upi_id")
    val upiId: String? = null,
    @SerializedName("how_to_play")
    val howToPlay: String? = null,
    val rates: String? = null
)

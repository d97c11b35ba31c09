/*
 * Gson model for the dashboard payload, which groups user, company, market and banner data with
 * notice and withdrawal fields.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every field, including both lists, is nullable and defaults to null, so callers must handle
 * absent keys.
 */
data class DashboardData(
    val date: String? = null,
    val status: String? = null,
    val notice: String? = null,
    val user: DashboardUser? = null,
    val market: List<MarketData>? = null,
    val company: CompanyData? = null,
    val banner: List<BannerData>? = null,
    @SerializedName("withdraw_status")
    val withdrawStatus: String? = null,
    @SerializedName("show_redeem_option")
    val showRedeemOption: Boolean? = null
)

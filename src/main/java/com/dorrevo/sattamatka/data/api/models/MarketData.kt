/*
 * Describes a market by its times, sort order, open flag and result parts, all of them nullable.
 * From these it derives an open check and a result string that masks missing parts.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

// ── Markets ───────────────────────────────────

data class MarketData(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("open_time") val openTime: String? = null,
    @SerializedName("close_time") val closeTime: String? = null,
    @SerializedName("sort_order") val sortOrder: Int? = null,
    @SerializedName("is_market_open") val isMarketOpen: Int? = null,
    // Result fields
    @SerializedName("first3") val first3: String? = null,
    @SerializedName("mid1") val mid1: String? = null,
    @SerializedName("mid2") val mid2: String? = null,
    @SerializedName("last3") val last3: String? = null,
    @SerializedName("open_pass") val openPass: Int? = null,
    @SerializedName("close_pass") val closePass: Int? = null,
    @SerializedName("weekly_config") val weeklyConfig: JsonElement? = null
) {
    /**
     * Only the integer 1 counts as open, so null, 0 or any other value gives false.
     */
    val isOpen: Boolean get() = isMarketOpen == 1
    /**
     * Each missing part turns into asterisks: with first3 "123", mid1 "6" and the rest null, this
     * reads "123-6*-***", and with every part null it reads "***-**-***".
     */
    val resultNumber: String get() = "${first3 ?: "***"}-${mid1 ?: "*"}${mid2 ?: "*"}-${last3 ?: "***"}"
}

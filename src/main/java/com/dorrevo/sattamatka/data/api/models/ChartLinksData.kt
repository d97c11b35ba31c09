/*
 * Gson model with general chart URLs and per-market entries. Every field defaults to null, so JSON
 * keys that are absent stay null.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class ChartLinksData(
    @SerializedName("chart_url") val chartUrl: String? = null,
    @SerializedName("jodi_chart_url") val jodiChartUrl: String? = null,
    @SerializedName("panel_chart_url") val panelChartUrl: String? = null,
    val markets: List<ChartMarketData>? = null
)

/*
 * One market's entry inside ChartLinksData: its id, name, slug, jodi chart URL and panel chart
 * URL, all nullable.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class ChartMarketData(
    val id: Int? = null,
    val name: String? = null,
    val slug: String? = null,
    @SerializedName("jodi_chart_url") val jodiChartUrl: String? = null,
    @SerializedName("panel_chart_url") val panelChartUrl: String? = null
)

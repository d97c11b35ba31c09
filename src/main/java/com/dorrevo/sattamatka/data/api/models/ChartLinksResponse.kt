/*
 * Envelope of a numeric status and the chart link payload, both nullable.
 */
package com.dorrevo.sattamatka.data.api.models

data class ChartLinksResponse(
    val status: Int? = null,
    val data: ChartLinksData? = null
)

/*
 * Dashboard reply; status is typed Any? so whatever JSON type arrives still parses.
 */
package com.dorrevo.sattamatka.data.api.models

data class DashboardResponse(
    val status: Any? = null,
    val data: DashboardData? = null
)

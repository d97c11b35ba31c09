package com.dorrevo.sattamatka.data.api.models

/** Response carrying the withdraw list; status may arrive as any JSON type. */
data class WithdrawListResponse(
    val status: Any? = null,
    val data: WithdrawListData? = null
)

package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * The common envelope. status may arrive as any JSON type; error and errors map a field to its
 * messages.
 */
data class ApiResponse<T>(
    val status: Any? = null,
    val message: String? = null,
    val data: T? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    val error: Map<String, List<String>>? = null,
    val errors: Map<String, List<String>>? = null
)

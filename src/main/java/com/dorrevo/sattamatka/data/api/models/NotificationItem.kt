/*
 * Describes one notification, mapping snake_case JSON keys to camelCase properties.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so an absent read flag stays distinct from false.
 */
data class NotificationItem(
    val id: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    val title: String? = null,
    val message: String? = null,
    val type: String? = null,
    @SerializedName("is_read") val isRead: Boolean? = null,
    @SerializedName("created_at") val createdAt: String? = null
)

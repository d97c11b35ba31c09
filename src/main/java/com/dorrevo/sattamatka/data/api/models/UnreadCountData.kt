/*
 * Wraps one nullable unread_count integer, which stays null when the JSON omits the key.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class UnreadCountData(
    @SerializedName("unread_count") val unreadCount: Int? = null,
)

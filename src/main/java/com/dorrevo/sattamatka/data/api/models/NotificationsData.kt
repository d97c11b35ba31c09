/*
 * Groups a notification list with the unread count taken from unread_count.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class NotificationsData(
    val notifications: List<NotificationItem>? = null,
    @SerializedName("unread_count") val unreadCount: Int? = null
)

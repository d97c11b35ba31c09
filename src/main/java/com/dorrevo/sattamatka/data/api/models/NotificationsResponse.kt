/*
 * Wraps notification data beside a status whose JSON type is left open.
 */
package com.dorrevo.sattamatka.data.api.models

data class NotificationsResponse(val status: Any? = null, val data: NotificationsData? = null)

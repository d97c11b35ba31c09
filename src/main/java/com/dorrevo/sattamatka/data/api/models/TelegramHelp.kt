/*
 * Property names match their JSON keys exactly, so no SerializedName is needed.
 */
package com.dorrevo.sattamatka.data.api.models

data class TelegramHelp(
    val telegram_url: String? = null,
    val display_text: String? = null
)

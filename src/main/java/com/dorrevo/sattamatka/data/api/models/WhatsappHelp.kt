/*
 * Holds WhatsApp help details; the snake_case property names serve directly as JSON keys, and both
 * may be null.
 */
package com.dorrevo.sattamatka.data.api.models

data class WhatsappHelp(
    val whatsapp_url: String? = null,
    val display_number: String? = null
)

/*
 * Wraps an optional WhatsappHelp under the snake_case property whatsapp_help, which has no rename
 * annotation.
 */
package com.dorrevo.sattamatka.data.api.models

data class HelpWhatsappData(val whatsapp_help: WhatsappHelp? = null)

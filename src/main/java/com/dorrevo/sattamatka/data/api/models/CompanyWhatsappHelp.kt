/*
 * Gson model for WhatsApp help contact details; SerializedName maps snake_case keys such as
 * whatsapp_number onto camelCase properties.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class CompanyWhatsappHelp(
    @SerializedName("display_number")
    val displayNumber: String? = null,
    @SerializedName("whatsapp_number")
    val whatsappNumber: String? = null,
    val message: String? = null,
    @SerializedName("whatsapp_url")
    val whatsappUrl: String? = null
)

/*
 * Groups company info with WhatsApp and Telegram help sections. Each section is nullable and
 * mapped from a snake_case key.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class CompanyFullData(
    val company: CompanyInfo? = null,
    @SerializedName("whatsapp_help") val whatsappHelp: CompanyWhatsappHelp? = null,
    @SerializedName("telegram_help") val telegramHelp: CompanyTelegramHelp? = null
)

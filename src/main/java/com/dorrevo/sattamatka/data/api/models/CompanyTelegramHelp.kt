/*
 * Gson model for Telegram help contact details; SerializedName maps snake_case JSON keys such as
 * telegram_url onto camelCase properties.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class CompanyTelegramHelp(
    @SerializedName("display_text")
    val displayText: String? = null,
    @SerializedName("telegram_username")
    val telegramUsername: String? = null,
    val message: String? = null,
    @SerializedName("telegram_url")
    val telegramUrl: String? = null
)

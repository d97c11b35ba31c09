/*
 * Wraps an optional TelegramHelp under the snake_case property telegram_help, which has no rename
 * annotation.
 */
package com.dorrevo.sattamatka.data.api.models

data class HelpTelegramData(val telegram_help: TelegramHelp? = null)

/*
 * Shares a fixed promotional text and link as plain text through the system share sheet.
 */
package com.dorrevo.sattamatka.navigation

import android.content.Context

internal class ShareApp(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                android.content.Intent.EXTRA_TEXT,
                "Check out MILAN-567 - Play Satta Matka online!\nhttps://matka-site.example"
            )
        }
        // Wrapping the intent in a chooser makes the system show the app picker each time instead
        // of reusing a default share target.
        context.startActivity(android.content.Intent.createChooser(shareIntent, "Share via"))
    }
}

/*
 * Opens this app's Play Store page through whatever activity handles a view intent for the web
 * address.
 */
package com.dorrevo.sattamatka.navigation

import android.content.Context

internal class OpenPlayStoreListing(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Any exception from parsing or starting the intent, such as no app to handle it, is
        // swallowed, so the tap does nothing.
        try {
            val intent = android.content.Intent(
                android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.dorrevo.sattamatka")
            )
            context.startActivity(intent)
        } catch (_: Exception) {
        }
    }
}

/*
 * Wraps an activity result launcher as a plain function taking an Intent, so callers can start
 * that activity without handling the launcher type.
 */
package com.dorrevo.sattamatka.ui.screens

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal class ForgotPasswordIntentLauncher(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {

        launcher.launch(intent)
    }
}

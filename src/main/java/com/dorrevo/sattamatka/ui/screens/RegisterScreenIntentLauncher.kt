/*
 * Wraps an activity-result launcher as a plain (Intent) -> Unit, so callers can start an Intent
 * without holding the launcher. Results go to the callback the launcher was registered with.
 */
package com.dorrevo.sattamatka.ui.screens

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal class RegisterScreenIntentLauncher(private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) : (Intent) -> Unit {
            override fun invoke(intent: Intent) {
                launcher.launch(intent)
            }
        }

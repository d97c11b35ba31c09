/*
 * Returned from a DisposableEffect, so leaving the composition unregisters the SMS helper's
 * receiver.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import com.dorrevo.sattamatka.util.SmsRetrieverHelper

internal class SmsReceiverDisposable(
    private val smsHelper: SmsRetrieverHelper
) : DisposableEffectResult {
    override fun dispose() {
        smsHelper.unregisterReceiver()
    }
}

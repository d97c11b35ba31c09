package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import com.dorrevo.sattamatka.util.SmsRetrieverHelper

/**
 * DisposableEffect result that unregisters the SMS retriever receiver when the effect leaves
 * composition.
 */
internal class SmsHelperDisposable(
    private val smsHelper: SmsRetrieverHelper
) : DisposableEffectResult {

    override fun dispose() {

        smsHelper.unregisterReceiver()
    }
}

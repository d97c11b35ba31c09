package com.dorrevo.sattamatka.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * SMS User Consent: Play services asks the player before it hands over one incoming SMS. The
 * consent screen's Intent goes to the screen's launcher; the message that comes back from it is
 * passed to [onSmsMessage], which hands the code to [onOtpReceived].
 */
class SmsRetrieverHelper(
    private val context: Context,
    private val onOtpReceived: (String) -> Unit
) {
    private var receiver: BroadcastReceiver? = null

    fun startListening(onConsentIntent: (Intent) -> Unit) {
        SmsRetriever.getClient(context).startSmsUserConsent(null)
        val smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val extras = intent.extras ?: return
                val status = BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_STATUS, Status::class.java)
                if (status?.statusCode != CommonStatusCodes.SUCCESS) return
                BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                    ?.let(onConsentIntent)
            }
        }
        ContextCompat.registerReceiver(
            context,
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        receiver = smsReceiver
    }

    // The code is the first run of 4 to 6 digits standing alone in the message.
    fun onSmsMessage(message: String?) {
        val otp = message?.let { Regex("(?<!\\d)\\d{4,6}(?!\\d)").find(it)?.value } ?: return
        onOtpReceived(otp)
    }

    fun unregisterReceiver() {
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}

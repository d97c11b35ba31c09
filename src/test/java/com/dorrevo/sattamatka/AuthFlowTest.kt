/*
 * Robolectric UI tests of the logged-out flows, against the server that AppRule starts: the help
 * link, a wrong and then a right login, registration after a wrong OTP, and password reset with
 * the OTP taken from a consented SMS. AppRule runs at order 0 with loggedIn false, so MainActivity
 * opens on Login. The real OTP is read from the server with otpFor. Each test ends by reaching
 * Home, which is recognised by the market name SUNRISE DAY.
 */
package com.dorrevo.sattamatka

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.dorrevo.sattamatka.stubs.StandInServer
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class AuthFlowTest {
    @get:Rule(order = 0)
    val app = AppRule(loggedIn = false)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * onNodeWithText also matches a text field by its label, so each field is found by the label
     * it shows.
     */
    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    private fun login(mobile: String, password: String) {
        compose.waitForText("Continue")
        type("Mobile Number", mobile)
        type("Password", password)
        click("Continue")
    }

    /**
     * The helper returns only once the message has left the tree, so the next step starts with the
     * dialog closed.
     */
    private fun dismissError(message: String) {
        compose.waitForText(message)
        click("OK")
        compose.waitUntil(10_000) { !compose.hasText(message) }
    }

    @Test
    fun helpLinkOpensOutsideAndWrongPasswordShowsServerMessageThenRightOneReachesHome() {
        val logged = mutableListOf<String>()
        // Collects java.util.logging records from the logger that OkHttp's client logs to, so the
        // end of the test can check what the app's requests wrote.
        val okHttpLog = Logger.getLogger("okhttp3.OkHttpClient")
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        compose.waitForText("WhatsApp")
        click("WhatsApp")
        // The help link leaves the app as a started ACTION_VIEW intent, read here through
        // Robolectric's shadow of the activity.
        val help = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals("https://wa.me/919800000000", help.dataString)

        login(StandInServer.SEED_MOBILE, "wrong-pass")
        dismissError("Invalid mobile number or password")
        assertFalse(compose.hasText("SUNRISE DAY"))
        // performTextInput appends to what is already there, so the wrong password is cleared
        // before the right one is typed.
        compose.onNodeWithText("Password").performTextClearance()
        type("Password", StandInServer.SEED_PASSWORD)
        click("Continue")
        compose.waitForText("SUNRISE DAY")
        // The handler is removed before the checks, so the list stops growing while it is read.
        okHttpLog.removeHandler(handler)
        // The log shows the requests, but neither the password sent nor the token returned.
        assertTrue(logged.any { it.contains("/api/login") })
        assertFalse(logged.any { it.contains(StandInServer.SEED_PASSWORD) || it.contains("access_token") })
    }

    @Test
    fun newPlayerRegistersAfterWrongOtpAndLogsIn() {
        val mobile = "9123456789"
        compose.waitForText("Continue")
        click("New user? REGISTER")
        compose.waitForText("SEND OTP")
        type("Mobile Number", mobile)
        click("SEND OTP")
        compose.waitForText("VERIFY")
        val otp = app.server.otpFor(mobile)!!
        // This always types an OTP different from the real one: 000000, or 111111 when the real
        // OTP is 000000.
        type("OTP", if (otp == "000000") "111111" else "000000")
        click("VERIFY")
        dismissError("Invalid OTP")

        // The wrong OTP is cleared first, since typing would otherwise append the real OTP to it.
        compose.onNodeWithText("OTP").performTextClearance()
        type("OTP", otp)
        click("VERIFY")
        compose.waitForText("REGISTER")
        type("Full Name", "New Player")
        type("Password", "pass1234")
        type("Confirm Password", "pass1234")
        type("UPI ID", "new@upi")
        click("REGISTER")
        compose.waitForText("Success")
        click("OK")

        login(mobile, "pass1234")
        compose.waitForText("SUNRISE DAY")
    }

    @Test
    fun forgotPasswordWithOtpFromConsentedSmsThenNewPasswordLogsIn() {
        compose.waitForText("Continue")
        click("Forgot Password?")
        compose.waitForText("SEND OTP")
        type("Mobile Number", "9000000001")
        click("SEND OTP")
        // The server refuses 9000000001 with this message, so the flow stays on step 1.
        dismissError("Mobile number not registered")
        compose.onNodeWithText("Mobile Number").performTextClearance()
        type("Mobile Number", StandInServer.SEED_MOBILE)
        click("SEND OTP")
        compose.waitForText("VERIFY")
        val otp = app.server.otpFor(StandInServer.SEED_MOBILE)!!

        // Play services' broadcast: the player is asked for consent, then the SMS comes back.
        val consent = Intent("test.SMS_CONSENT")
        // The broadcast carries SEND_PERMISSION, the same permission SmsRetrieverHelper registers
        // its receiver with. A SUCCESS status makes that receiver pass the consent intent to the
        // screen's launcher.
        compose.activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent),
            SmsRetriever.SEND_PERMISSION
        )
        // Lets the receiver run and the consent intent be started for a result before the test
        // looks for it.
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        val started = activity.nextStartedActivityForResult
        // Answers the consent screen as if the player agreed. In the message, "1234567" has seven
        // digits and "567" has three, so the 4-to-6-digit regex in onSmsMessage skips both and
        // picks the OTP when it has 4 to 6 digits.
        activity.receiveResult(
            started.intent,
            Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Ref 1234567: $otp is your MILAN-567 code")
        )
        // The OTP shows in the field without being typed, which proves the SMS path filled it.
        compose.waitForText(otp)
        click("VERIFY")

        compose.waitForText("RESET PASSWORD")
        type("New Password", "fresh789")
        type("Confirm Password", "fresh789")
        click("RESET PASSWORD")
        compose.waitForText("Success")
        click("OK")

        // Logging in with the new password shows the reset replaced the seeded one.
        login(StandInServer.SEED_MOBILE, "fresh789")
        compose.waitForText("SUNRISE DAY")
    }
}

/*
 * Robolectric UI tests of the logged-in player's history, the deposit details and the Add Funds
 * hand-off to a payment app. Each test runs against a fresh server from AppRule. History is filled
 * by posting a bid and a withdraw request straight to the server before the screen opens, so the
 * app has to fetch them. Deposit is checked through Coil's memory cache and Add Funds through the
 * ACTION_VIEW intent it starts.
 */
package com.dorrevo.sattamatka

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import coil.Coil
import com.dorrevo.sattamatka.data.api.ApiClient
import com.dorrevo.sattamatka.stubs.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 9 and 11: the History screen and Home's tab 1, Deposit and Add Funds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HistoryDepositTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The application context gives Coil's shared image loader and the shadow that records started
     * activities.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Posts [json] to the stand-in as the seeded player, as another device of the player would. */
    private fun post(path: String, json: String) {
        // A token is fetched for each post, for the same seeded player whose login AppRule stored.
        val token = app.server.loginToken(StandInServer.SEED_MOBILE, StandInServer.SEED_PASSWORD)
        // Paths are appended without a leading slash, so this relies on the base URL from AppRule
        // ending in one, as the qrUrl check below does too.
        val request = Request.Builder().url(System.getProperty(ApiClient.BASE_URL_PROPERTY) + path)
            .header("Authorization", "Bearer $token").post(json.toRequestBody("application/json".toMediaType())).build()
        // A refused post fails here rather than as a later timeout on the screen.
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    @Test
    fun historyListsAnEarlierBidAndAWithdrawRequest() {
        post("api/submit/bid", """{"market_id":1,"game_id":1,"bids":[{"number":"5","amount":"50"}]}""")
        post("api/withdraw/request", """{"amount":"100"}""")
        // The screen shows the bid as a debit of 50, the withdraw request of 100, and a credit of
        // 1000 from the seeded player's account.
        compose.openDrawerEntry("Transaction History")
        compose.waitForText("Bid: SUNRISE DAY Single Digit 5")
        compose.waitForText("- ₹50")
        compose.waitForText("Withdraw ₹100")
        compose.waitForText("+ ₹1000")

        // Back from the drawer screen leads to Home, whose History tab must list the same entries.
        Espresso.pressBack()
        compose.waitForText("SUNRISE DAY")
        compose.onNodeWithText("History").performClick()
        compose.waitForText("Bid: SUNRISE DAY Single Digit 5")
        compose.waitForText("Withdraw ₹100")
    }

    @Test
    fun depositShowsTheUpiIdAndLoadsTheQrImage() {
        compose.openDrawerEntry("Deposit Funds")
        compose.waitForText(StandInServer.COMPANY_UPI)
        val qrUrl = System.getProperty(ApiClient.BASE_URL_PROPERTY) + "images/qr.png"
        // Passes once Coil holds a cached entry under the QR URL. The waitForIdle inside lets
        // composition and the load move on between checks.
        compose.waitUntil(10_000) { compose.waitForIdle(); Coil.imageLoader(context).memoryCache!!.keys.any { it.key == qrUrl } }
    }

    @Test
    fun addFundsHandsTheAmountToAUpiApp() {
        // Tapping the wallet amount on Home leads to the Add Funds screen.
        compose.waitForText("₹ 1000")
        compose.onNodeWithText("₹ 1000").performClick()
        compose.waitForText("PAY WITH UPI")
        compose.onNode(hasSetTextAction()).performTextInput("500")
        // Enabled once the company's UPI id has arrived.
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("PAY WITH UPI").assertIsEnabled() }.isSuccess }
        compose.onNodeWithText("PAY WITH UPI").performClick()
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The amount typed, 500, arrives as am=500 next to the company's UPI id as pa, the name as
        // pn and INR as cu. The order of the parameters is part of the exact string check.
        assertEquals("upi://pay?pa=${StandInServer.COMPANY_UPI}&pn=MILAN-567&am=500&cu=INR", intent.dataString)
    }
}

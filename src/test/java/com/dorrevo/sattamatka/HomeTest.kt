/*
 * Robolectric UI tests of Home for the seeded, logged-in player. They cover the market list and
 * its Open and Closed filters, playing a market whose open session has passed, drawer navigation,
 * the share and rate intents, withdrawals against the 1000 wallet, and logout. Each test gets a
 * fresh server and a stored login from AppRule, which runs before the activity rule. Started
 * intents are read through Robolectric's shadow of the application.
 */
package com.dorrevo.sattamatka

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.dorrevo.sattamatka.data.preferences.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 5, 6, 10, 18 and 19 on Home, with the seeded player (wallet 1000) and markets. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HomeTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Each filter check compares presence in this order. The first two markets are open and the
     * last two are closed.
     */
    private val markets = listOf("SUNRISE DAY", "CITY NOON", "MOON NIGHT", "STAR EVENING")

    private fun nextStartedIntent(): Intent =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    @Test
    fun homeShowsMarketsAndWalletAndFiltersThem() {
        compose.waitForText("₹ 1000")
        markets.forEach { compose.waitForText(it) }
        // Results are shown exactly as given, stars included.
        compose.onNodeWithText("237-26-349").assertIsDisplayed()
        compose.onNodeWithText("128-1*-***").assertIsDisplayed()

        compose.onNodeWithText("Open").performClick()
        // Waits for a closed market to disappear, which shows the list was filtered again before
        // all four are checked.
        compose.waitUntil(10_000) { !compose.hasText("MOON NIGHT") }
        assertEquals(listOf(true, true, false, false), markets.map { compose.hasText(it) })

        compose.onNodeWithText("Closed").performClick()
        compose.waitUntil(10_000) { !compose.hasText("SUNRISE DAY") }
        assertEquals(listOf(false, false, true, true), markets.map { compose.hasText(it) })
    }

    @Test
    fun marketWhoseOpenHasPassedOpensPlayOnItsCloseSession() {
        compose.waitForText("CITY NOON")
        compose.onNodeWithText("CITY NOON").performClick()
        // A selectable "Close" option is awaited first, then checked to be the selected one, which
        // shows that Play started on the close session.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Close") and isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Close") and isSelectable()).assertIsSelected()
    }

    @Test
    fun drawerEntryClosesTheDrawerAndOpensItsScreen() {
        compose.openDrawerEntry("My Profile")
        compose.waitForText("Personal Details")
        // After Back, the drawer entry is no longer displayed, which shows the drawer closed when
        // its entry was tapped.
        Espresso.pressBack()
        compose.waitForText("SUNRISE DAY")
        compose.onNodeWithText("My Profile").assertIsNotDisplayed()
    }

    @Test
    fun shareAndRateUsStartTheirIntents() {
        compose.openDrawerEntry("Share App")
        val share = nextStartedIntent()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The untyped getParcelableExtra is deprecated from API 33; the suppression keeps this one
        // call for every level.
        @Suppress("DEPRECATION")
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("MILAN-567"))

        compose.openDrawerEntry("Rate Us")
        val rate = nextStartedIntent()
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dorrevo.sattamatka", rate.dataString)
    }

    @Test
    fun withdrawWithinWalletIsListedAndTooLargeIsRefused() {
        compose.waitForText("₹ 1000")
        compose.onNodeWithText("Withdraw").performClick()
        compose.waitForText("No withdraw requests")
        // A withdrawal of 200 from 1000 leaves 800, which both the list and the wallet must show.
        compose.onNode(hasSetTextAction()).performTextInput("200")
        compose.onNodeWithText("REQUEST WITHDRAW").performClick()
        compose.waitForText("Withdraw request submitted")
        compose.waitForText("Withdraw ₹200")
        compose.waitForText("₹ 800")

        // Replacement leaves exactly "5000" in the field. That is more than the 800 left, so the
        // request is refused and the balance stays at 800.
        compose.onNode(hasSetTextAction()).performTextReplacement("5000")
        compose.onNodeWithText("REQUEST WITHDRAW").performClick()
        compose.waitForText("Insufficient wallet balance")
        compose.onNodeWithText("₹ 800").assertIsDisplayed()
    }

    @Test
    fun logoutAsksFirstThenReturnsToLoginAndStaysLoggedOut() {
        compose.openDrawerEntry("Logout")
        // Cancel closes the dialog and leaves the player on Home.
        compose.onNodeWithText("CANCEL").performClick()
        assertFalse(compose.hasText("Confirm Logout"))
        compose.onNodeWithText("SUNRISE DAY").assertIsDisplayed()

        compose.openDrawerEntry("Logout")
        compose.onNodeWithText("LOGOUT").performClick()
        compose.waitForText("Continue")

        // A new start, with new view models, shows Login: the stored token is gone.
        val preferences = UserPreferences(ApplicationProvider.getApplicationContext())
        // Polls the stored token until it reads null. The waitForIdle inside lets the logout
        // coroutine run between checks.
        compose.waitUntil(10_000) { compose.waitForIdle(); runBlocking { preferences.token.first() } == null }
        // Destroying the activity makes the next launch build new view models, so isLoggedIn comes
        // only from what is stored.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Continue")
            assertFalse(compose.hasText("SUNRISE DAY"))
        }
    }
}

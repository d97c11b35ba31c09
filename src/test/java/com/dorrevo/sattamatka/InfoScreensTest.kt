/*
 * Robolectric UI tests of the drawer's information screens for the logged-in seeded player: game
 * rates, how to play, notifications with Home's unread badge, the chart pages, and terms and
 * privacy. Each screen is left with its Back button, and back() waits until Home shows again. The
 * badge is read from the semantics Text of the node described as "Notifications". Chart URLs are
 * read from Robolectric's shadow of the WebView found in the activity's view tree.
 */
package com.dorrevo.sattamatka

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.dorrevo.sattamatka.data.api.ApiClient
import com.dorrevo.sattamatka.viewmodel.DashboardViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 12, 14, 15, 16 and 17: notifications, game rates, how to play, the charts, terms and privacy. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class InfoScreensTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Waits for Home and for idle so that the next drawer tap or badge read sees the settled
     * screen.
     */
    private fun back() {
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("SUNRISE DAY")
        compose.waitForIdle()
    }

    /** The unread count on Home's bell, "" without a badge, null while Home is not shown. */
    private fun badge(): String? = compose.onAllNodes(hasContentDescription("Notifications")).fetchSemanticsNodes()
        .firstOrNull()?.config?.getOrElse(SemanticsProperties.Text) { emptyList() }?.joinToString()

    /**
     * Depth-first search of the view tree that returns the first WebView it meets, or null when
     * there is none.
     */
    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findWebView() }

    @Test
    fun gameRatesListTheOpenAndCloseRates() {
        compose.openDrawerEntry("Game Rates")
        compose.waitForText("Full Sangam")
        // These counts follow the rate rows the server returns, and change if those rows change.
        assertEquals(9, compose.onAllNodesWithText("Type: Open").fetchSemanticsNodes().size)
        assertEquals(7, compose.onAllNodesWithText("Type: Close").fetchSemanticsNodes().size)
        compose.onNodeWithText("Full Sangam").assertExists()
        compose.onNodeWithText("₹ 10000").assertExists()
    }

    @Test
    fun howToPlayShowsItsStepsAndTheCompanyGuide() {
        compose.openDrawerEntry("How to Play")
        compose.waitForText("Register Account")
        compose.onNodeWithText("Check Results").assertExists()
        compose.onNodeWithText("Choose an open market and a game.", substring = true).assertExists()
        back()
    }

    @Test
    fun notificationsMarkOneReadThenAllReadThenClear() {
        val bell = compose.onNode(hasContentDescription("Notifications"))
        // The longer first wait covers the splash and the first load of notifications.
        compose.waitUntil(15_000) { badge() == "2" }
        bell.performClick()
        compose.waitForText("Market timings")
        // Opening one notification marks it read, so the badge drops from 2 to 1.
        compose.onNodeWithText("Market timings").performClick()
        back()
        compose.waitUntil(10_000) { badge() == "1" }

        bell.performClick()
        // Read All marks the last unread one, so the bell loses its badge and badge() gives "".
        compose.onNodeWithText("Read All").performClick()
        back()
        compose.waitUntil(10_000) { badge() == "" }

        bell.performClick()
        compose.waitForText("Results")
        // Clear empties the list itself, not just the unread count.
        compose.onNodeWithContentDescription("Clear").performClick()
        compose.waitForText("No notifications")
    }

    @Test
    fun eachChartLoadsTheUrlTheServerGave() {
        val base = System.getProperty(ApiClient.BASE_URL_PROPERTY)
        // Home shows before the chart links arrive; a tap before them opens the given fallback page.
        val dashboard = ViewModelProvider(compose.activity)[DashboardViewModel::class.java]
        // Waits until the server's chart links are in the view model, so each tap below uses them
        // and not the fallback.
        compose.waitUntil(10_000) { compose.waitForIdle(); dashboard.uiState.value.jodiChartUrl != null }
        for ((label, page) in listOf("Panel Chart" to "charts/panel", "Jodi Chart" to "charts/jodi")) {
            compose.openDrawerEntry(label)
            // The chart is a classic WebView inside the activity's window, so it is found by
            // walking decorView rather than through Compose semantics.
            compose.waitUntil(10_000) { compose.activity.window.decorView.findWebView() != null }
            // For example, the Jodi Chart entry must load the base URL followed by "charts/jodi".
            assertEquals(base + page, shadowOf(compose.activity.window.decorView.findWebView()).lastLoadedUrl)
            back()
        }
    }

    @Test
    fun termsAndPrivacyOpenAndGoBack() {
        compose.openDrawerEntry("Terms & Conditions")
        // A substring match is used, since the text is one part of a longer body.
        compose.waitForText("Your wallet holds the money", substring = true)
        back()
        compose.openDrawerEntry("Privacy Policy")
        compose.waitForText("What we keep", substring = true)
        back()
    }
}

package com.dorrevo.sattamatka

import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dorrevo.sattamatka.data.api.ApiClient
import com.dorrevo.sattamatka.data.preferences.UserPreferences
import com.dorrevo.sattamatka.stubs.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * Starts a fresh stand-in server for each test and points the app at it, clears what the app has
 * stored and, when [loggedIn], stores the seeded player's login so that the app starts on Home.
 * Give it a lower rule order than the compose rule, so it runs before MainActivity starts.
 */
class AppRule(private val loggedIn: Boolean = true) : TestRule {
    lateinit var server: StandInServer

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            server = StandInServer()
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.start())
            try {
                val preferences = UserPreferences(ApplicationProvider.getApplicationContext())
                runBlocking {
                    preferences.clearAll()
                    if (loggedIn) {
                        val token = server.loginToken(StandInServer.SEED_MOBILE, StandInServer.SEED_PASSWORD)!!
                        preferences.saveLoginData(token, StandInServer.SEED_NAME, StandInServer.SEED_MOBILE, null)
                    }
                }
                base.evaluate()
            } finally {
                System.clearProperty(ApiClient.BASE_URL_PROPERTY)
                server.shutdown()
            }
        }
    }
}

/** Opens Home's drawer and taps its entry [label]. */
fun ComposeTestRule.openDrawerEntry(label: String) {
    waitForText("SUNRISE DAY")
    onNodeWithContentDescription("Menu").performClick()
    onNodeWithText(label).assertIsDisplayed().performClick()
    waitForIdle()
}

/** Waits, past the splash and the server's answers, until [text] shows. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 15_000) {
    waitUntil(timeoutMillis) { hasText(text, substring) }
}

fun SemanticsNodeInteractionsProvider.hasText(text: String, substring: Boolean = false) =
    onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

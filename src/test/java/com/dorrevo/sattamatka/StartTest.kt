/*
 * Runs the splash on a paused clock. LOADING... shows at once, and 3.5 seconds of clock time still
 * don't reach the login's Continue. Only once the clock runs freely does the login replace the
 * splash.
 */
package com.dorrevo.sattamatka

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val app = AppRule(loggedIn = false)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun splashLeadsToLoginWhenNoTokenIsStored() {
        compose.mainClock.autoAdvance = false
        assertTrue(compose.hasText("LOADING..."))
        compose.mainClock.advanceTimeBy(3_500)
        assertFalse(compose.hasText("Continue"))
        compose.mainClock.autoAdvance = true
        compose.waitForText("Continue")
        assertFalse(compose.hasText("LOADING..."))
    }
}

/*
 * Opens My Profile from the drawer and checks three things. The seeded details appear in the
 * fields. An edited name and UPI ID are saved and shown after the reload. A new password is taken
 * only when both entries match. The password checks ask app.server's loginToken directly, so they
 * test the server's side of the change, not only the screen. dismiss runs after each dialog, so a
 * later step cannot match the old message.
 */
package com.dorrevo.sattamatka

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import com.dorrevo.sattamatka.stubs.StandInServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 13: the profile's details, their edit and save, and the password change. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class ProfileTest {
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Text fields carry EditableText, so this matcher tells an input apart from a plain Text node
     * showing the same words. After the save, the profile shows the name and UPI ID both ways.
     */
    private val editable = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)

    private fun field(text: String) = compose.onNode(editable and hasText(text))

    private fun dismiss(message: String) {
        compose.waitForText(message)
        compose.onNodeWithText("OK").performClick()
        // Waiting for the message to vanish stops a later waitForText or hasText from passing on
        // the dialog that is still closing.
        compose.waitUntil(10_000) { !compose.hasText(message) }
    }

    @Test
    fun profileShowsTheDetailsAndSavesEditedNameAndUpiId() {
        compose.openDrawerEntry("My Profile")
        compose.waitForText("Personal Details")
        field(StandInServer.SEED_NAME).assertExists()
        field(StandInServer.SEED_MOBILE).assertExists()
        field(StandInServer.SEED_UPI).assertExists()

        compose.onNodeWithText("Edit").performClick()
        field(StandInServer.SEED_NAME).performTextReplacement("Ravi Kumar")
        field(StandInServer.SEED_UPI).performTextReplacement("ravi@okbank")
        compose.onNodeWithText("SAVE CHANGES").performClick()
        dismiss("Profile updated successfully")

        // The summary shows what the reloaded dashboard says, and the fields follow it.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("ravi@okbank") and !editable).fetchSemanticsNodes().isNotEmpty() }
        // The summary counterpart of the name must be a non-editable node; the field check follows
        // on the next lines.
        compose.onNode(hasText("Ravi Kumar") and !editable).assertExists()
        field("Ravi Kumar").assertExists()
        field("ravi@okbank").assertExists()
    }

    /**
     * After the mismatch, the seeded password still gives a token, so nothing was changed. After
     * the matching attempt it gives null. Logging out and back in with newpass1 until the market
     * list shows proves the new password is the stored one.
     */
    @Test
    fun passwordIsSentOnlyWhenBothEntriesMatchAndThenLogsIn() {
        compose.openDrawerEntry("My Profile")
        compose.waitForText("Personal Details")
        compose.onNodeWithText("Change").performClick()
        compose.onNodeWithText("New Password").performTextInput("newpass1")
        compose.onNodeWithText("Confirm Password").performTextInput("newpass2")
        compose.onNodeWithText("UPDATE PASSWORD").performClick()
        dismiss("Passwords do not match")
        assertNotNull(app.server.loginToken(StandInServer.SEED_MOBILE, StandInServer.SEED_PASSWORD))

        compose.onNodeWithText("Confirm Password").performTextReplacement("newpass1")
        compose.onNodeWithText("UPDATE PASSWORD").performClick()
        dismiss("Password changed successfully")
        assertNull(app.server.loginToken(StandInServer.SEED_MOBILE, StandInServer.SEED_PASSWORD))

        // Leaves the profile screen so the drawer can be opened again for Logout.
        Espresso.pressBack()
        compose.openDrawerEntry("Logout")
        compose.onNodeWithText("LOGOUT").performClick()
        compose.waitForText("Continue")
        compose.onNodeWithText("Mobile Number").performTextInput(StandInServer.SEED_MOBILE)
        compose.onNodeWithText("Password").performTextInput("newpass1")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("SUNRISE DAY")
    }
}

/*
 * Drives the bid screens of one market through MainActivity under Robolectric and checks the bid
 * list's count and total, the message after submit and the wallet that is left. The private
 * helpers find a field by its label, or find a number's card by its test tag, so each test reads
 * as the steps a player takes. openGame comes first in every test, because the other helpers act
 * on the game screen it opens. Wallet checks add up within a test: each successful submit lowers
 * the 1000 by the points sent.
 */
package com.dorrevo.sattamatka

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 7 and 8: bids on the seeded open market SUNRISE DAY from the seeded wallet of 1000. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class PlayTest {
    /**
     * Order 0 makes AppRule the outer rule. Its setup is therefore done before the compose rule
     * launches MainActivity, and its teardown comes after the activity closes.
     */
    @get:Rule(order = 0)
    val app = AppRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Each name is awaited before it is clicked, since the market and then its game list appear
     * only after the screen changes, and clicking a node that does not exist fails.
     */
    private fun openGame(name: String) {
        compose.waitForText("SUNRISE DAY")
        compose.onNodeWithText("SUNRISE DAY").performClick()
        compose.waitForText(name)
        compose.onNodeWithText(name).performClick()
        compose.waitForIdle()
    }

    /**
     * Matches the nodes that accept text and show label, which finds a text field by its label.
     * index picks among several fields with one label, as with Full Sangam's two Patti fields.
     */
    private fun type(label: String, text: String, index: Int = 0) {
        compose.onAllNodes(hasSetTextAction() and hasText(label))[index].performTextInput(text)
    }

    /**
     * Finds the text field inside the card tagged number. onNode fails on zero or several matches,
     * so the card must hold exactly one input.
     */
    private fun typeOnCard(number: String, text: String) {
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(number))).performTextInput(text)
    }

    private fun addOnCard(number: String) {
        compose.onNode(hasText("ADD") and hasAnyAncestor(hasTestTag(number))).performClick()
    }

    private fun submitAndSee(message: String) {
        compose.onNodeWithText("SUBMIT").performClick()
        compose.waitForText(message)
    }

    /**
     * The total follows the list: 20 on digit 5 plus 30 on card 7 makes ₹50. Removing the first
     * row, the 20 on 5, leaves ₹30. Submitting those 30 points leaves 1000 − 30 = ₹970, and the
     * list is emptied afterwards.
     */
    @Test
    fun singleDigitBidsAreAddedRemovedAndSubmitted() {
        openGame("Single Digit")
        type("Enter digit (0-9)", "5")
        type("Amount (10)", "20")
        compose.onNodeWithText("ADD BID").performClick()
        typeOnCard("7", "30")
        addOnCard("7")
        compose.waitForText("Bids: 2   Total: ₹50")
        compose.onAllNodesWithContentDescription("Remove")[0].performClick()
        compose.waitForText("Bids: 1   Total: ₹30")

        submitAndSee("Bid placed successfully")
        compose.waitForText("₹970")
        compose.waitForText("Bids: 0   Total: ₹0")
    }

    /**
     * "321" runs downward, so ADD BID refuses it and adds nothing. Group 5 lists 140 (1+4+0=5) and
     * 159 (1+5+9=15). The 5000-point bid is taken into the list, but it exceeds the 1000 wallet,
     * so the submit is refused and the refusal appears under an "Error" title.
     */
    @Test
    fun pattiGameRefusesBadNumbersListsTheGroupAndShowsTheServersRefusal() {
        openGame("Single Patti")
        type("Enter patti (e.g. 123)", "321")
        type("Amount (10)", "20")
        compose.onNodeWithText("ADD BID").performClick()
        compose.waitForText("Patti digits must run upward (0 counts as 10)")
        compose.waitForText("Bids: 0   Total: ₹0")

        compose.onNodeWithText("5").performClick()
        compose.waitForIdle()
        compose.onNodeWithTag("140").assertExists()
        compose.onNodeWithTag("159").assertExists()
        // 190 is group 0; 500 is a double patti of group 5.
        compose.onAllNodesWithTag("190").assertCountEquals(0)
        compose.onAllNodesWithTag("500").assertCountEquals(0)
        typeOnCard("159", "5000")
        addOnCard("159")
        compose.waitForText("Bids: 1   Total: ₹5000")

        submitAndSee("Insufficient wallet balance")
        compose.onNodeWithText("Error").assertExists()
    }

    /**
     * Cards 127 and 136 are on screen before any group is chosen; both digit sums are 10, the
     * group 0 pattis. Their points survive the switch to group 5, since the submit takes all three
     * bids: 10 + 20 + 30 = 60, leaving 1000 − 60 = ₹940.
     */
    @Test
    fun spPointsOnSeveralPattisSubmitAtOnce() {
        openGame("SP Motor")
        typeOnCard("127", "10")
        typeOnCard("136", "20")
        compose.onNodeWithText("5").performClick()
        compose.waitForIdle()
        typeOnCard("140", "30")

        submitAndSee("Bid placed successfully")
        compose.waitForText("₹940")
    }

    /**
     * "12" has two digits, so submit refuses it, and typing "8" after it gives the valid "128".
     * Half Sangam takes 50 and Full Sangam 40, so the wallet ends at 1000 − 50 − 40 = ₹910. The
     * second Patti field, reached with index 1, gets 123.
     */
    @Test
    fun halfAndFullSangamSubmit() {
        openGame("Half Sangam")
        type("Patti", "12")
        type("Jodi", "5")
        type("Enter Points", "50")
        submitAndSee("Please enter 3-digit Patti number")
        // Editing any field drops the stale error.
        type("Patti", "8")
        compose.onAllNodesWithText("Please enter 3-digit Patti number").assertCountEquals(0)
        submitAndSee("Bid placed successfully")
        compose.onNodeWithText("OK").performClick()
        // Back returns from the Half Sangam screen to the game list, where Full Sangam is picked
        // next.
        compose.onNodeWithContentDescription("Back").performClick()

        compose.waitForText("Full Sangam")
        compose.onNodeWithText("Full Sangam").performClick()
        compose.waitForIdle()
        type("Patti", "456")
        type("Jodi", "1")
        type("Patti", "123", index = 1)
        type("Enter Points", "40")
        submitAndSee("Bid placed successfully")
        compose.waitForText("₹910")
        // The lower patti is sent first, whatever the order typed.
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("Full Sangam")
        // The first Back left Full Sangam for the game list. This one leaves the game list for the
        // screen whose drawer holds Transaction History.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.openDrawerEntry("Transaction History")
        compose.waitForText("Bid: SUNRISE DAY Full Sangam 123-456")
    }
}

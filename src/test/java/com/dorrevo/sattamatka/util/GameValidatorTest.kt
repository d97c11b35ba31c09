/*
 * validate returns null when a number fits the game and a message when it doesn't. pattisOfGroup
 * lists a game's valid pattis whose digit sum ends in the group digit. In patti order zero counts
 * as ten, so "190" reads 1 < 9 < 10.
 */
package com.dorrevo.sattamatka.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GameValidatorTest {

    @Test
    fun eachGameTakesItsOwnNumberOfDigits() {
        assertNull(GameValidator.validate("Single Digit", "7"))
        assertNotNull(GameValidator.validate("Single Digit", "77"))
        assertNull(GameValidator.validate("Jodi Digit", "07"))
        assertNotNull(GameValidator.validate("Jodi Digit", "7"))
        assertNotNull(GameValidator.validate("Single Patti", "12"))
        assertNotNull(GameValidator.validate("Jodi Digit", "a1"))
        assertNotNull(GameValidator.validate("Single Digit", ""))
    }

    @Test
    fun pattiDigitsRunUpwardWithZeroAsTen() {
        assertNull(GameValidator.validate("Single Patti", "120"))
        assertNull(GameValidator.validate("Single Patti", "190"))
        // "012" fails: its 0 reads as 10, above the 1 after it. "001" reads 10, 10, 1 and falls,
        // while "100" reads 1, 10, 10 and never falls.
        assertNotNull(GameValidator.validate("Single Patti", "012"))
        assertNotNull(GameValidator.validate("Single Patti", "321"))
        assertNull(GameValidator.validate("Double Patti", "100"))
        assertNotNull(GameValidator.validate("Double Patti", "001"))
    }

    @Test
    fun pattiKindsCountAlikeDigits() {
        // Single needs three different digits, double exactly two alike and triple all three, so
        // "777" is refused as a double.
        assertNotNull(GameValidator.validate("Single Patti", "112"))
        assertNull(GameValidator.validate("Double Patti", "112"))
        assertNotNull(GameValidator.validate("Double Patti", "123"))
        assertNotNull(GameValidator.validate("Double Patti", "777"))
        assertNull(GameValidator.validate("Triple Patti", "777"))
        assertNull(GameValidator.validate("Triple Patti", "000"))
        assertNotNull(GameValidator.validate("Triple Patti", "778"))
    }

    @Test
    fun digitGroupListsOnlyThatGroupsValidPattis() {
        val singles = GameValidator.pattisOfGroup("Single Patti", 5)
        assertEquals(12, singles.size)
        // 500 sums to 5 but repeats a digit, so it is no single patti.
        assertTrue("140" in singles && "159" in singles && "500" !in singles)
        assertTrue(singles.all { p -> p.sumOf { it - '0' } % 10 == 5 && GameValidator.validate("Single Patti", p) == null })
        assertEquals(listOf("555"), GameValidator.pattisOfGroup("Triple Patti", 5))
        // SP and DP games list single and double pattis.
        assertEquals(singles, GameValidator.pattisOfGroup("SP Motor", 5))
        assertEquals(9, GameValidator.pattisOfGroup("DP Motor", 0).size)
        // 5 + 5 + 0 = 10 puts 550 in group 0.
        assertTrue("550" in GameValidator.pattisOfGroup("DP Motor", 0))
    }
}

package com.dorrevo.sattamatka.util

/**
 * Number rules of the games, found by the game's name in the same order as PlayRoute's rate table
 * reads names.
 */
object GameValidator {

    private enum class Kind(val digits: Int) {
        SINGLE_DIGIT(1), JODI(2), SINGLE_PATTI(3), DOUBLE_PATTI(3), TRIPLE_PATTI(3), PATTI(3)
    }

    private fun kindOf(gameName: String): Kind {
        val gn = gameName.lowercase()
        return when {
            gn.contains("single") && !gn.contains("patti") && !gn.contains("sangam") && !gn.contains("jodi") && !gn.contains("double") -> Kind.SINGLE_DIGIT
            gn.contains("jodi") || gn.contains("red family") || (gn.contains("double") && !gn.contains("patti")) -> Kind.JODI
            gn.contains("single patti") -> Kind.SINGLE_PATTI
            gn.contains("double patti") -> Kind.DOUBLE_PATTI
            gn.contains("triple patti") -> Kind.TRIPLE_PATTI
            gn.contains("sp") && !gn.contains("display") -> Kind.SINGLE_PATTI
            gn.contains("dp") -> Kind.DOUBLE_PATTI
            gn.contains("patti") || gn.contains("panel") -> Kind.PATTI
            else -> Kind.SINGLE_DIGIT
        }
    }

    /** How many digits a number of this game has: 1, 2 or 3. */
    fun numberLength(gameName: String): Int = kindOf(gameName).digits

    /** The message the entry shows for a number this game refuses, or null. */
    fun validate(gameName: String, number: String): String? {
        val kind = kindOf(gameName)
        if (number.length != kind.digits || !number.all { it.isDigit() }) {
            return "Enter a ${kind.digits}-digit number"
        }
        if (kind.digits < 3 || kind == Kind.PATTI) return null
        // 0 counts as 10, so 120 and 190 run upward and 012 does not.
        val values = number.map { if (it == '0') 10 else it - '0' }
        if (values[0] > values[1] || values[1] > values[2]) {
            return "Patti digits must run upward (0 counts as 10)"
        }
        val distinct = number.toSet().size
        return when (kind) {
            Kind.SINGLE_PATTI -> if (distinct == 3) null else "Single Patti needs three different digits"
            Kind.DOUBLE_PATTI -> if (distinct == 2) null else "Double Patti needs exactly two alike digits"
            else -> if (distinct == 1) null else "Triple Patti needs three alike digits"
        }
    }

    fun getPlaceholder(gameName: String): String = when (kindOf(gameName)) {
        Kind.SINGLE_DIGIT -> "Enter digit (0-9)"
        Kind.JODI -> "Enter jodi (00-99)"
        Kind.SINGLE_PATTI -> "Enter patti (e.g. 123)"
        Kind.DOUBLE_PATTI -> "Enter patti (e.g. 112)"
        Kind.TRIPLE_PATTI -> "Enter patti (e.g. 777)"
        Kind.PATTI -> "Enter 3 digits"
    }

    /** The valid pattis of this game whose digit group (last digit of the digit sum) is [group]. */
    fun pattisOfGroup(gameName: String, group: Int): List<String> =
        (0..999).map { it.toString().padStart(3, '0') }.filter { number ->
            validate(gameName, number) == null && number.sumOf { it - '0' } % 10 == group
        }
}

package validation

import je.DigitSuggestions

/** Patterns for the boards' number fields, made from the pana and jodi tables. */
object RegexPatterns {

    private fun anyOf(items: List<String>): String = items.joinToString("|", "^(", ")$")

    /** A single pana. */
    @JvmField
    val PANA_DIGITS: String = anyOf(DigitSuggestions.SP)

    /** A double pana. */
    @JvmField
    val DOUBLE_PANA: String = anyOf(DigitSuggestions.DP)

    /** A triple pana. */
    @JvmField
    val TRIPLE_PANA: String = anyOf(DigitSuggestions.TP)

    /** Any pana. */
    @JvmField
    val PANA: String = anyOf(DigitSuggestions.suggestions)

    /** A red bracket jodi. */
    @JvmField
    val RED_BRACKET: String = anyOf(DigitSuggestions.redBracketDigits)
}

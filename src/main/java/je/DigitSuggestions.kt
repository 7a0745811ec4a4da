package je

/**
 * The pana tables of the boards and the lists of numbers a board builds from the typed digits.
 * A pana is three digits in rising order, with 0 counted as the highest digit (10); its digit is
 * the last digit of the sum of its digits.
 */
object DigitSuggestions {

    /** All panas in rising order: digit values 1..10, where 10 is written as 0. */
    private val allPanas: List<String> = buildList {
        for (a in 1..10) for (b in a..10) for (c in b..10) {
            add("${a % 10}${b % 10}${c % 10}")
        }
    }

    /** Single panas: three different digits (120). */
    @JvmField
    val SP: List<String> = allPanas.filter { it.toSet().size == 3 }

    /** Double panas: two equal digits and one other (90). */
    @JvmField
    val DP: List<String> = allPanas.filter { it.toSet().size == 2 }

    /** Triple panas: three equal digits (10). */
    @JvmField
    val TP: List<String> = allPanas.filter { it.toSet().size == 1 }

    /** Every pana, for the pana fields of the sangam boards. */
    @JvmField
    val suggestions: List<String> = SP + DP + TP

    /** Red bracket jodis: equal digits, or digits five apart. */
    @JvmField
    val redBracketDigits: List<String> = (0..9).map { "$it$it" } + (0..9).map { "$it${(it + 5) % 10}" }

    /** The digit of a pana: the last digit of the sum of its digits. */
    @JvmStatic
    fun digitOf(pana: String): Int = pana.sumOf { it - '0' } % 10

    /** The panas of [table] whose digit is [digit]. */
    @JvmStatic
    fun suggest(digit: Int, table: List<String>): List<String> = table.filter { digitOf(it) == digit }

    /** Motor: the panas of [table] made only of the typed [digits]. */
    @JvmStatic
    fun suggest(digits: String, table: List<String>): List<String> = table.filter { pana -> pana.all { digits.contains(it) } }

    /**
     * Choice: the panas of [table] with the given left, middle and right digits; a null digit
     * matches any.
     */
    @JvmStatic
    fun generateDigits(left: String?, middle: String?, right: String?, table: List<String>): List<String> =
        table.filter { pana ->
            (left == null || pana.substring(0, 1) == left) &&
                (middle == null || pana.substring(1, 2) == middle) &&
                (right == null || pana.substring(2, 3) == right)
        }

    /** The ten jodis with [digit] on the left (or, with left false, on the right). */
    @JvmStatic
    fun getSuggestionFor(digit: String, left: Boolean): List<String> =
        (0..9).map { if (left) "$digit$it" else "$it$digit" }
}

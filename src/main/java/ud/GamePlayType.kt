package ud

/** The ways of playing a market, each with its own rate. */
enum class GamePlayType {
    SINGLE_DIGIT,
    JODI_DIGITS,
    SINGLE_PANA,
    DOUBLE_PANA,
    TRIPLE_PANA,
    HALF_SANGAM_A,
    HALF_SANGAM_B,
    FULL_SANGAM,
    RED_BRACKETS
}

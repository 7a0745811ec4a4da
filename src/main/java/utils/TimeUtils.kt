package utils

/** Time formatting for countdowns. */
object TimeUtils {
    /** Whole seconds as minutes and two-digit seconds: 300 gives "5:00", 65 gives "1:05". */
    @JvmStatic
    fun formatSeconds(seconds: Int): String = String.format("%d:%02d", seconds / 60, seconds % 60)
}

package config

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates in the two forms the app uses: the path form the result endpoints take (yyyy-MM-dd) and
 * the form shown on screen; and the time of a chat message.
 */
object ApiConfig {
    private const val PATH_FORMAT = "yyyy-MM-dd"
    private const val DISPLAY_FORMAT = "dd MMM yyyy"

    private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    private fun dateOf(year: Int, monthOfYear: Int, dayOfMonth: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, monthOfYear, dayOfMonth) }.time

    /** Today in the path form, e.g. 2024-03-09. */
    @JvmStatic fun pathVariable(): String = format(PATH_FORMAT, Date())

    /** Today in the display form, e.g. 09 Mar 2024. */
    @JvmStatic fun formattedDate(): String = format(DISPLAY_FORMAT, Date())

    /** A picked date (month 0-based, as DatePicker gives it) in the path form. */
    @JvmStatic fun toDateString(year: Int, monthOfYear: Int, dayOfMonth: Int): String =
        format(PATH_FORMAT, dateOf(year, monthOfYear, dayOfMonth))

    /** A picked date (month 0-based) in the display form. */
    @JvmStatic fun toTimestamp(year: Int, monthOfYear: Int, dayOfMonth: Int): String =
        format(DISPLAY_FORMAT, dateOf(year, monthOfYear, dayOfMonth))

    /** A message time given in epoch seconds, e.g. 04:05 PM. */
    @JvmStatic fun formatTime(createdAt: Long): String = format("hh:mm a", Date(createdAt * 1000))
}

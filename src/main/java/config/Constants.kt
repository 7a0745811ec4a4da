package config

import java.text.NumberFormat
import java.util.Locale

object Constants {
    /** Amounts are shown in Indian rupees. */
    @JvmField val CURRENCY_FORMAT: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "IN"))
}

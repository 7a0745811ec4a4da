package oa

import java.math.BigDecimal

/**
 * The stored wallet balance (app.prefs Currency.kt) under the object name the boards use: the
 * balance and its formatted text.
 */
object WalletBalance {
    @JvmStatic
    val balance: BigDecimal
        get() = app.prefs.balance

    @JvmStatic
    fun formatStoredBalance(): String = app.prefs.formatStoredBalance()

    @JvmStatic
    fun formattedBalance(): String = app.prefs.formatStoredBalance()
}

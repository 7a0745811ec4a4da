/*
 * Formats currency amounts and keeps one shared cached wallet balance that is refreshed from the
 * server. Each fetch function enqueues a wallet request. On success it overwrites the top-level
 * balance; on error it falls back to the cached value, so the callback gets a string in both
 * cases.
 */
package app.prefs

import android.content.Context

import bralatix.UnknownHostContextCallback

import app.api.AppApi

import config.Constants

import errors.ApiError

import java.math.BigDecimal
import java.util.regex.Pattern

import retrofit2.Response

import ixdabex.ServerApiProvider

var balance: BigDecimal = BigDecimal.ZERO
private val api: AppApi get() = ServerApiProvider.instance.getSecondaryService()

fun formatDigits(balance: BigDecimal): String {
    val formatted = Constants.CURRENCY_FORMAT.format(balance)
    // Keeps only digits, separators, parentheses and minus, so an input like "$ 1,234.50" becomes
    // "1,234.50".
    return Pattern.compile("[^0123456789.,()-]").matcher(formatted).replaceAll("")
}

fun formatBalance(balance: BigDecimal): String = Constants.CURRENCY_FORMAT.format(balance)

fun formatStoredBalance(): String = formatDigits(balance)

fun fetchNumericBalance(context: Context, callback: (String) -> Unit) =
    api.getWallet().enqueue(
        object : UnknownHostContextCallback<BigDecimal>(context) {
            override fun onError(error: ApiError) {
                // Falls back to the cached balance, which stays zero until a fetch succeeds.
                callback(formatDigits(balance))
            }

            override fun onSuccess(response: Response<BigDecimal>) {
                // Overwrites the shared balance, so formatStoredBalance and later error fallbacks
                // use this value.
                balance = response.body() as BigDecimal
                callback(formatDigits(balance))
            }
        }
    )

fun fetchBalance(context: Context, callback: (String) -> Unit) =
    api.getWallet().enqueue(
        object : UnknownHostContextCallback<BigDecimal>(context) {
            override fun onError(error: ApiError) {
                callback(formatBalance(balance))
            }

            override fun onSuccess(response: Response<BigDecimal>) {
                balance = response.body() as BigDecimal
                callback(formatBalance(balance))
            }
        }
    )

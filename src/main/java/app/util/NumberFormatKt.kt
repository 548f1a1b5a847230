/*
 * Turns whole cent amounts into display strings. Each function divides the value by 100 through
 * centsToAmount, then formats it with a formatter for the default locale that allows up to two
 * fraction digits. The currency versions try the given currency code first. If the code is
 * unknown, they use the currency of the default locale.
 */
package app.util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Int.formatCurrency(currency: String) : String = with(NumberFormat.getCurrencyInstance()) {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
    // runCatching turns an unknown currency code into null, and null picks the locale's currency.
    this.currency = runCatching { Currency.getInstance(currency) }.getOrNull() ?: Currency.getInstance(Locale.getDefault())
    // The Int is widened to Long so it can share centsToAmount, so 1999 becomes 19.99.
    format(this@formatCurrency.toLong().centsToAmount())
}

/**
 * Same result as the Int version; the Long value goes through Double.
 */
fun Long.formatCurrency(currency: String) : String = with(NumberFormat.getCurrencyInstance()) {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
    this.currency = runCatching { Currency.getInstance(currency) }.getOrNull() ?: Currency.getInstance(Locale.getDefault())
    format(this@formatCurrency.centsToAmount())
}

/**
 * Gives the same cents division as formatCurrency with no currency symbol, so 150 becomes 1.5.
 */
fun Int.formatNumber() : String = with(NumberFormat.getInstance()) {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
    format(this@formatNumber.toLong().centsToAmount())
}

fun Long.formatNumber() : String = with(NumberFormat.getInstance()) {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
    format(this@formatNumber.centsToAmount())
}

/**
 * The division happens in Double, so 250 becomes 2.5.
 */
fun Long.centsToAmount() = toDouble() / 100

fun Int.centsToFloat() = toDouble().div(100).toFloat()

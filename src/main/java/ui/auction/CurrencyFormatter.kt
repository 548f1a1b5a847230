/*
 * Turns Long amounts into strings with the JVM default locale's number formatting, showing up to
 * two decimals.
 */
package ui.auction

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

// Amounts are kept in hundredths of the currency unit.
fun Long.toAmount(): Double = this.toDouble() / 100.0

fun Long.formatCurrency(currency: String): String =
  NumberFormat.getCurrencyInstance().apply {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
    // Currency.getInstance throws for an unknown code, so the default locale's currency is used
    // instead.
    this.currency = runCatching { Currency.getInstance(currency) }.getOrNull() ?: Currency.getInstance(Locale.getDefault())
  }.format(toAmount())

fun Long.formatNumber(): String =
  NumberFormat.getInstance().apply {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
  }.format(toAmount())

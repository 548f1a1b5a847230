/*
 * Holds standalone String helpers for casing, blank checks, stripping accents, changing URLs and
 * parsing dates. Only removeDiacritics uses shared state: a regex compiled once.
 */
package app.util

import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun String.trimAndCapitalize(): String {
    return this.trim().replaceFirstChar { it.uppercase() }
}

/**
 * Unlike trimAndCapitalize, this does not trim, and it titlecases the first character only if it
 * is lowercase.
 */
fun String.capitalizeFirstChar(): String =
        if (this.isNotEmpty()) {
            val first = this[0]
            "${if (Character.isLowerCase(first)) first.titlecase(Locale.getDefault()) else first.toString()}${substring(1)}"
        } else this

fun String?.isAppDeepLink() =
        this?.startsWith("exampleapp:///") ?: false

@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrBlank(): Boolean {
    // The contract lets callers smart-cast the receiver to a non-null String after a true result.
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !this.isNullOrBlank()
}

@Deprecated(message = "")
fun String.toLowerCaseDefaultLocale(): String = lowercase(Locale.getDefault())

private val diacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

fun String.removeDiacritics(): String {
    // NFD splits "é" into "e" plus a combining accent, and the regex then deletes the accent.
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return diacriticsRegex.replace(temp, "")
}

/**
 * Only gravatar URLs change, where "d=blank" becomes "d=404".
 */
fun String.withGravatarNotFound() = if (this.contains("gravatar.com")) replace("d=blank", "d=404") else this

fun String.removeSpaces() = replace(" ", "")

fun String.parseIsoDate(): Date {
    // The pattern has no zone, so the text is read in the default time zone. A mismatch throws
    // ParseException.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return simpleDateFormat.parse(this)
}

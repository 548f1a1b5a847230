package app.tracking

fun String.parsePrice(): Double = parseAmount()

/**
 * Takes the first run of digits, dots and commas, with commas read as dots (when both appear, the
 * last one is the decimal separator and the other is dropped); e.g. "12,50" gives
 * 12.5, and unparsable input gives 0.0.
 */
fun String.parseAmount(): Double  {
    return Regex(pattern = "[\\d.,]+")
        .find(input = trim())
        ?.value
        ?.let { if (',' in it && '.' in it) it.replace(if (it.lastIndexOf(',') > it.lastIndexOf('.')) "." else ",", "") else it }
        ?.replace(oldValue = ",", newValue = ".")
        ?.toDoubleOrNull() ?: 0.0
}

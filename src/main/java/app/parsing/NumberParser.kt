package app.parsing

/**
 * Reads a whole number, else a decimal one, from text; null when the text is not a number.
 */
object NumberParser {

    fun parseOrNull(text: String): Number? = text.toLongOrNull() ?: text.toDoubleOrNull()
}

/*
 * Parses a config string to Double; null and malformed input both throw NumberFormatException
 * naming the value.
 */
package app.config.parse

class DoubleParser {
    @Throws(NumberFormatException::class)
    fun parseDouble(value: String?): Double =
        value?.let {
            try {
                // "1e400" parses to Infinity, not an error.
                java.lang.Double.parseDouble(value)
            } catch (exception: NumberFormatException) {
                throw NumberFormatException(String.format("Value \"%s\" is not parsable to Double.", value))
            }
        } ?: throw NumberFormatException(String.format("Value \"%s\" is not parsable to Double.", value))
}

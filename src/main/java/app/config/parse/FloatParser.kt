/*
 * Parses a config string to Float; null and malformed input both throw NumberFormatException
 * naming the value.
 */
package app.config.parse

class FloatParser {
    @Throws(NumberFormatException::class)
    fun parseFloat(value: String?): Float =
        value?.let {
            try {
                // Out-of-range input such as "1e40" yields Infinity instead of throwing.
                java.lang.Float.parseFloat(value)
            } catch (exception: NumberFormatException) {
                throw NumberFormatException(String.format("Value \"%s\" is not parsable to Float.", value))
            }
        } ?: throw NumberFormatException(String.format("Value \"%s\" is not parsable to Float.", value))
}

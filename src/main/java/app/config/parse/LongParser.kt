/*
 * Parses a config string to Long; null and malformed input both throw NumberFormatException naming
 * the value.
 */
package app.config.parse

class LongParser {
    @Throws(NumberFormatException::class)
    fun parseLong(value: String?): Long =
        value?.let {
            try {
                // Both " 7" and "9223372036854775808" fail here.
                java.lang.Long.parseLong(value)
            } catch (exception: NumberFormatException) {
                throw NumberFormatException(String.format("Value \"%s\" is not parsable to Long.", value))
            }
        } ?: throw NumberFormatException(String.format("Value \"%s\" is not parsable to Long.", value))
}

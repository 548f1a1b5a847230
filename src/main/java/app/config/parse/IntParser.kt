/*
 * Parses a config string to Int; null and malformed input both throw NumberFormatException naming
 * the value.
 */
package app.config.parse

class IntParser {
    @Throws(NumberFormatException::class)
    fun parseInt(value: String?): Int =
        value?.let {
            try {
                // Both " 7" and "2147483648" fail here.
                Integer.parseInt(value)
            } catch (exception: NumberFormatException) {
                throw NumberFormatException(String.format("Value \"%s\" is not parsable to Int.", value))
            }
        } ?: throw NumberFormatException(String.format("Value \"%s\" is not parsable to Int.", value))
}

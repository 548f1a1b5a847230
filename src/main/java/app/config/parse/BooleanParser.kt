package app.config.parse

class BooleanParser {
    // Besides "yes" and "no", any value understood by Boolean.parseBoolean is accepted.
    @Throws(NumberFormatException::class)
    fun parseBoolean(value: String?): Boolean =
        when (value?.lowercase()) {
            "yes" -> true
            "no" -> false
            else -> {
                // Boolean.parseBoolean never throws, so for example "maybe" returns false.
                if (value != null) java.lang.Boolean.parseBoolean(value)
                else throw NumberFormatException(String.format("Value \"%s\" is not parsable to Boolean.", value))
            }
        }
}

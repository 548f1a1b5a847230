/*
 * Identity providers, each tied to a string value.
 */
package place.search

enum class IdentityProvider(private val value: String) {
    GOOGLE("google"), CYDAZA("cydaza"), USER("user"), CLIENT("client");

    companion object {
        /**
         * Returns null when no value matches, which includes null input.
         */
        fun fromValue(value: String?) = IdentityProvider.values().find { it.value == value }
    }
}

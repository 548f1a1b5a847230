/*
 * Holds header text, and a null title makes JourneyScreenHeader show its loading placeholder.
 */
package journey.header

data class JourneyScreenHeaderState(
    val title: String?,
    val subtitle: String? = null,
    val hint: String? = null,
)

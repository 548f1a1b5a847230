/*
 * Holds the unread message count and message text for contacting the driver.
 */
package app.journey6

data class JourneyContactDriverState(
    val driverContactUnreadMessage: Int,
    val driverContactMessage: String
)

/*
 * Holds the driver's display name, plus an optional drop-off count and avatar URL.
 */
package app.journey6

data class JourneyDriverProfileState(
    val name: String,
    val dropOffCount: String?,
    val avatarUrl: String?
)

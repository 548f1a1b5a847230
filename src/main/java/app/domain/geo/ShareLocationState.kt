/*
 * Pairs the current sharing status with a first-time flag.
 */
package app.domain.geo

data class ShareLocationState(
    val status: ShareLocationStatus,
    val firstTime: Boolean,
)

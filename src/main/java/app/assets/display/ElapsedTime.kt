package app.assets.display

/**
 * A duration split into its two-digit parts, in the order formatDuration fills them: seconds,
 * minutes, hours.
 */
data class ElapsedTime(
    val seconds: String,
    val minutes: String,
    val hours: String
)

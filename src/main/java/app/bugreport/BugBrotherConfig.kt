package app.bugreport

/**
 * The project id, API key and app name that each bug report upload carries.
 */
data class BugBrotherConfig(
    val projectId: String,
    val apiKey: String,
    val appName: String
)

/*
 * Bundles the app, endpoint URLs, integration and REST retry settings as one immutable value.
 */
package app.model

data class Config(
    val app: App,
    val baseUrl: String,
    val settingsBaseUrl: String,
    val integration: Integration,
    val restRetryPolicy: RestRetryPolicy,
)

package creditstate

import app.collections.immutable.ImmutableMap2

/**
 * The page the credit history web view loads, with the cookies (keyed by host) and headers it sends.
 */
data class WebViewState(
    val baseUrl: String,
    val cookies: ImmutableMap2<String, String>,
    val headers: ImmutableMap2<String, String>,
    val hasIAMGrantCode: Boolean
)

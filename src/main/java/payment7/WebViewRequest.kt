/*
 * Holds the host, URL, cookies, headers and the hasIAMGrantCode flag for one web view request.
 */
package payment7

data class WebViewRequest(
    val host: String,
    val url: String,
    val cookies: Map<String, String>,
    val headers: Map<String, String>,
    val hasIAMGrantCode: Boolean
)

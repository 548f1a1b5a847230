package webauth

/**
 * What a web page needs to open signed in: cookies to set, headers to send, and whether an IAM
 * grant code went into them.
 */
data class WebAuthConfig(
    val cookies: Map<String, String>,
    val headers: Map<String, String>,
    val hasIAMGrantCode: Boolean = false,
)

package webauthorization

/**
 * Decides whether a web page may be opened with the rider's credentials.
 */
interface ShouldAllowWebAuthorization {
    fun isAllowed(url: String): Boolean
}

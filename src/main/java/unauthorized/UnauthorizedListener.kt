/*
 * Callback contract invoked with the details of an unauthorized request.
 */
package unauthorized

interface UnauthorizedListener {
    fun onUnauthorized(metadata: UserUnauthorizedMetadata)
}

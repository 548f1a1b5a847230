/*
 * Maps any URL to a non-null result. CompositeUrlResolver implements it.
 */
package app.deeplink4

interface UrlResolver {
    fun resolve(url: String): UrlLoadingResult
}

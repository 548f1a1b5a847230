/*
 * Tries parsers and returns the first non-null result, or Unhandled.
 */
package app.deeplink4

class CompositeUrlResolver(private val parsers: Set<UrlParser>) : UrlResolver {
    override fun resolve(url: String): UrlLoadingResult {
        // Every parser runs even after a match, and the winner depends on the set's iteration
        // order.
        val results = parsers.mapNotNull { it.parse(url) }
        return if (results.isNotEmpty()) {
            results.first()
        } else {
            UrlLoadingResult.Unhandled
        }
    }
}

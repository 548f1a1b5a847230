/*
 * Parses one URL, returning null when it does not apply.
 */
package app.deeplink4

interface UrlParser {
    fun parse(url: String): UrlLoadingResult?
}

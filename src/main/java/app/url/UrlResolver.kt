/*
 * Maps a URL to one action, or null when it yields none.
 */
package app.url

fun interface UrlResolver {
  fun resolve(url: String): UrlAction?
}

/*
 * Maps one URL to every action that applies to it.
 */
package app.url

fun interface MultiUrlResolver {

  fun resolveAll(url: String): List<UrlAction>

}

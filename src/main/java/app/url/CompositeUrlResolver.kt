/*
 * Asks each resolver in list order and keeps only the actions that are not null.
 */
package app.url

import galtavia.DsUrlFlagParser
import galtavia.HeaderUrlFlagParser

class CompositeUrlResolver : MultiUrlResolver {

  private val resolvers: List<UrlResolver> = listOf(HeaderUrlFlagParser(), DsUrlFlagParser())

  override fun resolveAll(url: String): List<UrlAction> {
    return resolvers.mapNotNull { it.resolve(url) }
  }

}

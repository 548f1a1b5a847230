/*
 * URL-derived actions, each carrying a flag that defaults to false.
 */
package app.url

sealed class UrlAction {

  class EnableAction(val enable: Boolean = false): UrlAction()

  class HideAction(val hide: Boolean = false): UrlAction()

}

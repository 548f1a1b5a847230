/*
 * Contract for opening a page by URL, opening the admin screen, and going back.
 */
package authenticator

interface WebNavigator {
    fun openWebPage(url: String)
    fun openAdmin()
    fun goBack()
}

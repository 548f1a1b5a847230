/*
 * Calls the presenter makes on the help screen: load pages with authorization, pick files, toggle
 * DOM storage.
 */
package app.userhelp

import ui.map.MapView2

interface UserHelpSectionView : MapView2 {
    fun openContentPicker()

    fun launchCamera()

    fun loadUrlWithCookies(
        url: String,
        headers: Map<String, String>,
        cookies: Map<String, String>,
    )

    fun setDomStorageEnabled2(enable: Boolean)
}

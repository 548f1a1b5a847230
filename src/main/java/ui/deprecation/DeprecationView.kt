/*
 * The calls the deprecation presenter makes to render content and open a store page.
 */
package ui.deprecation

import app.ui.base.StatefulView

interface DeprecationView : StatefulView {

    fun showDeprecationUi(state: DeprecationUi)
    fun openAppPage(appPackage: String)
}

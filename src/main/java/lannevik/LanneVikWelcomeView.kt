/*
 * Screen contract the presenter uses for loading state and description choice.
 */
package lannevik

import app.ui.base.StatefulView

interface LanneVikWelcomeView : StatefulView {

    fun setLoading(loading: Boolean)
    fun showDescription(visible: Boolean)
}

/*
 * Lets the presenter hide the payment actions and show retry loading.
 */
package selfie

import app.ui.base.StatefulView

interface LanneVikFailedView : StatefulView {
    fun setActionsVisible(visible: Boolean)
    fun setLoading(loading: Boolean)
}

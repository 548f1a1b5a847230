/*
 * Rendering commands the presenter issues to the national ID screen, on top of StatefulView's
 * contract.
 */
package app.nationalid

import app.imageloader.TextWrapper
import app.ui.base.StatefulView

interface AddNationalIdView : StatefulView {
    fun setNationalIdName(nationalIdName: String): Unit
    fun showNationalId(nationalId: String): Unit
    fun showConfirmButton(): Unit
    fun hideConfirmButton(): Unit
    fun showLoading(): Unit
    fun showError(error: TextWrapper): Unit
    /**
     * Implementations must invoke onHide once dismissal completes, since the presenter finishes
     * the flow only from it.
     */
    fun dismissWithCallback(onHide: () -> Unit): Unit
}

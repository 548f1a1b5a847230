package journeytextlabel

import app.ui.base.StatefulView
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import com.cydaza.rider.presentation.zensaro.Progress2
import io.reactivex.Observable

/**
 * Screen contract of the free-text label step. getReasonField emits the typed text on each change,
 * and hideKeyboard calls onHide once the keyboard is hidden.
 */
interface JourneyTextLabelView : StatefulView {
    fun showLabel(label: JourneyTextLabel)
    fun hideKeyboard(onHide: () -> Unit)
    fun getReasonField(): Observable<String>
    fun enableConfirmButton()
    fun disableConfirmButton()
    fun showBreadcrumb(breadcrumb: Progress2)
    fun hideBreadcrumb()
}

package journeytextlabel

import app.disposal.addTo
import app.presentation.base.BasePresenter2
import com.cydaza.rider.domain.estimate.JourneyTextLabel
import com.cydaza.rider.presentation.zensaro.JourneyFunnel
import io.reactivex.rxkotlin.subscribeBy

class JourneyTextLabelPresenter(
    private val funnel: JourneyFunnel
) : BasePresenter2<JourneyTextLabelView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        // Throws if the funnel has no current text label; this screen shows only for one.
        val label = getTextLabel()
        view?.showLabel(label)
        // A one-step funnel has no breadcrumb to show.
        funnel.currentProgress()?.let {
            when {
                it.total == 1 -> view?.hideBreadcrumb()
                else -> view?.showBreadcrumb(it)
            }
        }
        subscribeToReason(label)
    }

    private fun subscribeToReason(label: JourneyTextLabel) {
        val reasons = view?.getReasonField() ?: return
        // The typed text is stored on the label, so the next step reads it; a mandatory label
        // can only be confirmed with some text.
        reasons.subscribeBy { reason ->
            label.value = reason
            if (!label.mandatory || reason.isNotBlank()) {
                view?.enableConfirmButton()
            } else {
                view?.disableConfirmButton()
            }
        }.addTo(disposables)
    }

    private fun getTextLabel(): JourneyTextLabel = funnel.currentTextLabel()!!

    fun onConfirm() {
        view?.hideKeyboard { funnel.next() }
    }

    fun onBack() {
        view?.hideKeyboard { funnel.previous() }
    }
}

/*
 * Connects the confirmation screen to the journey funnel. It pushes the funnel's labels to the
 * view on attach and turns back, confirm and label taps into funnel calls.
 */
package presentation.zensaro.confirmation

import app.presentation.base.BasePresenter2
import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.presentation.zensaro.JourneyFunnel

class ZensaRoConfirmationPresenter(
    private val funnel: JourneyFunnel
) : BasePresenter2<ZensaRoConfirmationView>() {

    override fun onViewAttached() {
        super.onViewAttached()

        // view is nullable, so no labels are sent when none is attached.
        view?.showLabels(funnel.getLabels())
    }

    fun onBackClicked() {
        funnel.previous()
    }

    fun onAddLabelClicked() {
        funnel.confirm()
    }

    fun onLabelSelected(label: GarneVia) {
        funnel.selectLabel(label.id)
    }
}

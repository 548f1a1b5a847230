package payment.list.renderers

import app.di.modules4.PaymentMethodItemState
import app.imageloader.animateVisibility
import app.imageloader.hide
import payment.list.renderers.PaymentRendererBuilder.PaymentMethodsInteractionListener

abstract class SelectablePaymentMethodRenderer(
    interactionListener: PaymentMethodsInteractionListener
) : PaymentMethodRenderer(interactionListener) {

    override fun render() {
        super.render()
        binding.methodSelected.animateVisibility(content.uiState.selectedBoxVisible)
        // Checked only for the Selected state. Whether the box is visible at all comes from a
        // separate flag.
        binding.methodSelected.isChecked = content.uiState is PaymentMethodItemState.Selected
        // Selectable rows never show the alert flag used by expired and unavailable rows.
        binding.alertFlag.hide()
    }
}

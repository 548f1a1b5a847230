/*
 * Renders payment methods with UNAVAILABLE or UNSUPPORTED status. It builds on the base render and
 * then greys the subtitle, shows an "unavailable" alert flag with the alert icon, and hides the
 * selection box. It matches the expired renderer except for the flag text.
 */
package payment.list.renderers

import android.view.View
import app.imageloader.animateVisibility
import app.imageloader.hide
import app.imageloader.resolveColor
import app.imageloader.setCompoundDrawableWithPadding
import com.cydaza.rider.R
import payment.list.renderers.PaymentRendererBuilder.PaymentMethodsInteractionListener

class UnavailablePaymentMethodRenderer(
    interactionListener: PaymentMethodsInteractionListener
) : PaymentMethodRenderer(interactionListener) {

    override fun onViewReady(rootView: View) = Unit

    override fun render() {
        super.render()

        binding
            .paymentMethodInfo
            .methodSubTitle
            .setTextColor(view.context.resolveColor(R.color.default_body_text_secondary))

        binding.alertFlag.setText(R.string.payment_method_unavailable)
        binding.alertFlag.setCompoundDrawableWithPadding(R.drawable.ic_pm_alert_icon)
        // The flag is shown only while the delete button is hidden, since both read
        // deleteButtonEnabled.
        binding.alertFlag.animateVisibility(!content.uiState.deleteButtonEnabled)
        binding.methodSelected.hide()
    }

    override fun hookListeners(rootView: View?) = Unit
}

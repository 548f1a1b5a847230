/*
 * Renders payment methods with VALID status. The selectable parent handles the selection box and
 * hides the alert flag. This class only sets the subtitle to the secondary body text color, where
 * PaymentActionRenderer uses the negative action color.
 */
package payment.list.renderers

import android.view.View
import app.imageloader.resolveColor
import com.cydaza.rider.R
import payment.list.renderers.PaymentRendererBuilder.PaymentMethodsInteractionListener

class ValidPaymentMethodRenderer(
    interactionListener: PaymentMethodsInteractionListener
) : SelectablePaymentMethodRenderer(interactionListener) {

    override fun onViewReady(rootView: View) = Unit

    override fun render() {
        super.render()

        binding
            .paymentMethodInfo
            .methodSubTitle
            .setTextColor(view.context.resolveColor(R.color.default_body_text_secondary))

    }

    override fun hookListeners(rootView: View?) = Unit
}

/*
 * Renders payment methods with ABOUT_TO_EXPIRE status. It keeps its parent's selectable row,
 * including the selection box. The only change is the subtitle, which takes the negative action
 * color.
 */
package payment.list.renderers

import android.view.View
import com.cydaza.rider.R
import app.imageloader.resolveColor
import payment.list.renderers.PaymentRendererBuilder.PaymentMethodsInteractionListener

class PaymentActionRenderer(
    interactionListener: PaymentMethodsInteractionListener
) : SelectablePaymentMethodRenderer(interactionListener) {

    override fun onViewReady(rootView: View) = Unit

    override fun render() {
        super.render()

        binding
            .paymentMethodInfo
            .methodSubTitle
            .setTextColor(view.context.resolveColor(R.color.default_action_negative))
    }

    override fun hookListeners(rootView: View?) = Unit
}

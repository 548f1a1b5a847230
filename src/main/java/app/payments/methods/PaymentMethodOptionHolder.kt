/*
 * Renders one payment method row in a list. It inflates the row binding and fills the title,
 * subtitle and gateway icon from the bound PaymentMethodOptionUiModel. Row taps are forwarded to a
 * listener that is held only weakly. inflateView must run before render, because binding is
 * lateinit.
 */
package app.payments.methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PaymentMethodOptionBinding
import com.cydaza.rider.presentation.utils.loadImage
import app.recycler.Renderer
import loyalty4.LoyaltyAction
import payment.selector.PaymentMethodOptionUiModel
import java.lang.ref.WeakReference

class PaymentMethodOptionHolder(interactionListener: PaymentMethodOptionListener) :
    Renderer<PaymentMethodOptionUiModel>() {
    private lateinit var binding: PaymentMethodOptionBinding
    /**
     * Holding the listener through a WeakReference means the holder does not keep it alive. Once
     * the listener is collected, get() returns null and taps are dropped.
     */
    private val listenerRef: WeakReference<PaymentMethodOptionListener> = WeakReference(interactionListener)

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun onViewReady(rootView: View) {
    }

    override fun onInflated(rootView: View) {
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = PaymentMethodOptionBinding.inflate(inflater, parent, false)
        // The click reads content at tap time, not at inflation time, so the tap reports whichever
        // model was rendered last.
        binding.root.setOnClickListener { onRootClicked(this, it) }
        return binding.root
    }

    override fun render() = render(content)

    private fun render(viewModel: PaymentMethodOptionUiModel) = with(viewModel) {
        binding.methodTitle.text = title
        binding.methodSubTitle.text = subtitle
        binding.methodIcon.loadImage(gatewayDisplay)
    }

    fun onRootClicked(holder: PaymentMethodOptionHolder, v: View) {
        holder.listenerRef.get()?.onPaymentMethodOptionClicked(holder.content)
    }

    interface PaymentMethodOptionListener {

        /**
         * This holder never calls this method; PaymentMethodsAdapter routes allies banner taps to
         * it.
         */
        fun onAllianceNavTargetClicked(alliancesNavTarget: LoyaltyAction)

        fun onPaymentMethodOptionClicked(paymentMethodOption: PaymentMethodOptionUiModel)
    }
}

/*
 * Renders the row that starts adding a payment method. inflateView creates the binding and sets a
 * click handler that calls the listener through a weak reference. render then sets the row's
 * clickability and alpha from content.isEnabled. PaymentMethodsAdapter sets isEnabled to false in
 * selectMethod and back to true in updateMethodState, so the row only changes look once it is
 * rendered again.
 */
package payment.list.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AddPaymentMethodBinding
import app.recycler.Renderer
import app.di.modules4.PaymentMethodUiState
import com.cydaza.rider.R
import payment.list.renderers.PaymentRendererBuilder.PaymentMethodsInteractionListener
import java.lang.ref.WeakReference

class AddPaymentMethodRenderer(
    interactionListener: PaymentMethodsInteractionListener
) : Renderer<PaymentMethodUiState.AddPaymentMethodUI>() {

    lateinit var binding: AddPaymentMethodBinding
    private val listener = interactionListener
    /**
     * The click handler reads the listener through this reference; if get() returns null, the safe
     * call skips onAddPaymentClicked.
     */
    private val listenerRef: WeakReference<PaymentMethodsInteractionListener?> = WeakReference(listener)

    override fun onViewReady(rootView: View) = Unit

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = AddPaymentMethodBinding.inflate(inflater, parent, false)
        binding.root.setOnClickListener { listenerRef.get()?.onAddPaymentClicked() }
        return binding.root
    }

    override fun render() {
        // A disabled row stays visible but is dimmed and not clickable; both alpha values come
        // from dimension resources.
        if (content.isEnabled) {
            binding.rootView.isClickable = true
            binding.rootView.alpha = context.resources.getFloat(R.dimen.enabled_alpha)
        } else {
            binding.rootView.isClickable = false
            binding.rootView.alpha = context.resources.getFloat(R.dimen.disabled_alpha)
        }
    }

    override fun hookListeners(rootView: View?) = Unit
}

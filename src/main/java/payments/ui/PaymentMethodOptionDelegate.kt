/*
 * Renders a payment method option row. Inflation stores the binding, and render fills the title,
 * subtitle and icon from the option and makes the whole row clickable.
 */
package payments.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PaymentMethodOptionBinding
import app.imageloader.load as loadUrl
import app.payment.debt.PaymentMethodOption
import app.recycler.Renderer

internal class PaymentMethodOptionDelegate(
  private val listener: PaymentListener,
) : Renderer<PaymentMethodOption>() {

  private lateinit var binding: PaymentMethodOptionBinding

  override fun onViewReady(rootView: View) = Unit

  override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View =
    PaymentMethodOptionBinding.inflate(inflater, parent, false)
      .also { binding = it }
      .root

  override fun render() {
    binding.methodTitle.text = content.method.title
    binding.methodSubTitle.text = content.method.subtitle
    binding.methodIcon.loadUrl(content.method.iconUrl)
    // The lambda reads content at click time, so a reused row reports the option currently bound
    // to it.
    binding.root.setOnClickListener { listener.onPaymentMethodOptionSelected(content) }
  }

  override fun onInflated(rootView: View) = Unit
}

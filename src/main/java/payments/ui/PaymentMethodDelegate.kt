/*
 * Renders a selectable payment method row. Inflation stores the view binding, so inflateView must
 * run before render. Render then fills the title, subtitle and icon from the bound item and wires
 * the select button.
 */
package payments.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SelectablePaymentMethodBinding
import app.imageloader.load as loadUrl
import app.imageloader.resolveColor
import app.payment.debt.PaymentMethod
import app.recycler.Renderer
import app.ui.utils.setThrottledClickListener
import com.cydaza.rider.R

internal class PaymentMethodDelegate(
  private val listener: PaymentListener,
) : Renderer<PaymentMethod>() {

  private lateinit var binding: SelectablePaymentMethodBinding

  override fun onViewReady(rootView: View) = Unit

  override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View =
    SelectablePaymentMethodBinding.inflate(inflater, parent, false)
      .also { binding = it }
      .root

  override fun render() {
    binding.paymentMethodInfo.methodTitle.text = content.method.title
    binding.paymentMethodInfo.methodSubTitle.text = content.method.subtitle
    binding.paymentMethodInfo.methodSubTitle.setTextColor(context.resolveColor(R.color.default_body_text_secondary))
    binding.paymentMethodInfo.methodIcon.loadUrl(content.method.iconUrl)

    // The listener is set again on each render, and the lambda reads content when the click
    // happens, so it reports the item bound at that moment.
    binding.selectButton.setThrottledClickListener { listener.onPaymentMethodSelected(content) }
  }

  override fun onInflated(rootView: View) = Unit
}

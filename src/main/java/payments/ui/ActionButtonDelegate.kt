/*
 * Renders the add-payment-method row, which shows no item data, so render does nothing; a
 * throttled click anywhere on the row calls the listener's onAddPaymentClicked.
 */
package payments.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AddPaymentMethodBinding
import app.payment.debt.AddPaymentMethodItem
import app.recycler.Renderer
import app.ui.utils.setThrottledClickListener

internal class ActionButtonDelegate(
  private val listener: PaymentListener,
) : Renderer<AddPaymentMethodItem>() {

  /**
   * Set in inflateView and read in onInflated, so inflation must come first.
   */
  private lateinit var binding: AddPaymentMethodBinding

  override fun onViewReady(rootView: View) = Unit

  override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View =
    AddPaymentMethodBinding.inflate(inflater, parent, false)
      .also { binding = it }
      .root

  override fun render() = Unit

  override fun onInflated(rootView: View) {
    binding.root.setThrottledClickListener {
      listener.onAddPaymentClicked()
    }
  }
}

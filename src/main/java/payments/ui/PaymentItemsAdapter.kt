/*
 * Builds a list adapter for payment items that draws each item with a renderer chosen by its type.
 * Construction registers one renderer per item kind, and getDelegateClass maps an item to the
 * class of the renderer that draws it.
 */
package payments.ui

import app.payment.debt.AddPaymentMethodItem
import app.payment.debt.PaymentMethod
import app.payment.debt.PaymentMethodItem
import app.payment.debt.PaymentMethodOption
import app.payment.debt.PlaceholderItem
import app.recycler.DelegationAdapterBuilder
import app.recycler.Renderer

internal class PaymentItemsAdapter(listener: PaymentListener) : DelegationAdapterBuilder<PaymentMethodItem>() {

  /**
   * Registers the renderers during construction, so they exist before any item is matched to one.
   */
  init {
    addAll(createDelegates(listener))
  }

  /**
   * Every renderer except the loading one gets the same listener.
   */
  fun createDelegates(listener: PaymentListener): List<Renderer<out PaymentMethodItem>> = listOf(
    LoadingDelegate(),
    PaymentMethodOptionDelegate(listener),
    PaymentMethodDelegate(listener),
    ActionButtonDelegate(listener)
  )

  // Items of any other type are shown with the loading row.
  override fun getDelegateClass(content: PaymentMethodItem): Class<*> =
    when (content) {
      is PlaceholderItem -> LoadingDelegate::class.java
      is PaymentMethodOption -> PaymentMethodOptionDelegate::class.java
      is PaymentMethod -> PaymentMethodDelegate::class.java
      is AddPaymentMethodItem -> ActionButtonDelegate::class.java
      else -> LoadingDelegate::class.java
    }
}

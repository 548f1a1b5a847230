/*
 * Carries the entry point, product id, tracking flag and optional preselected option that the
 * presenter restores when its view attaches.
 */
package payment.selector.base

import app.analytics.payment.PaymentMethodsEvent.EntryPoint
import payment7.PaymentMethodOption
import viewstate.ViewState

data class PaymentMethodOptionBaseViewState(
  val source: EntryPoint,
  val productId: String?,
  val shouldTrackProfileVerificationEvent: Boolean = false,
  val selectedOptionToNavigate: PaymentMethodOption? = null
) : ViewState

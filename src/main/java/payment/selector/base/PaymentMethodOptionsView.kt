/*
 * Lets the presenter switch the screen between the option list and the error view.
 */
package payment.selector.base

import app.ui.base.StatefulView

interface PaymentMethodOptionsView : StatefulView {
  fun showOptionsList()
  fun showErrorView()
}

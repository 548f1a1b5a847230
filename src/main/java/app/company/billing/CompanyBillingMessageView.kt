/*
 * View contract for a stateful billing screen that can show a message.
 */
package app.company.billing

import app.ui.base.StatefulView

interface CompanyBillingMessageView : StatefulView {
    fun showMessage(message: String)
}

/*
 * Holds the list of billing contact emails and an optional selected one.
 */
package app.company.email

import viewstate.ViewState
import app.company2.BillingContactEmail

data class MyCompanyEditEmailViewState(
  val selectedEmail: BillingContactEmail?,
  val emails: List<BillingContactEmail>
) : ViewState

/*
 * Carries which email change the edit screen reported back.
 */
package app.company.billing

import app.state2.Action2

data class MyCompanyBillingResultState(val actionKind: BillingEmailChange) : Action2

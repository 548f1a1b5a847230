/*
 * Analytics property names for credit; CreditStatusType carries "credit_status".
 */
package app.credit.usecase

import analytics2.AnalyticsPropertyName

sealed class NamedStatus(name: String) : AnalyticsPropertyName(name) {
	object CreditStatusType : NamedStatus("credit_status")
}

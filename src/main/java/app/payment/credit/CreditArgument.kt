/*
 * Fixed set of analytics property names for credit screens; each object hands its key string to
 * AnalyticsPropertyName.
 */
package app.payment.credit

import analytics2.AnalyticsPropertyName

sealed class CreditArgument constructor(value: String) : AnalyticsPropertyName(value) {
    data object HasSaldo : CreditArgument("has_saldo")

    data object LevelView : CreditArgument("level_view")

    data object Source : CreditArgument("source")

}

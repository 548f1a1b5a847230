package app.analytics.payment

import resultstate.ResultState

/**
 * Canceled is the only result. A missing result is expressed as null, not as a subtype.
 */
internal sealed class PaymentResult : ResultState {
    object Canceled : PaymentResult()
}

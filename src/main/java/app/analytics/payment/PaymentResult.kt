package app.analytics.payment

import app.state2.Action2 as ResultState

/**
 * Stored for PaymentView when the flow finishes. Canceled marks a cancelled exit.
 */
internal sealed class PaymentResult : ResultState {
    object Canceled : PaymentResult()
}

/*
 * Describes a transition that either ends with a result or continues with a required following
 * action. Both kinds may set a new access level, emit events and list supplementary actions.
 */
package app.navigation2

import app.session.Event2
import app.session.FailureReason.CheckoutEvent
import app.session.Result2

sealed class Transition2(
    open val newAccessLevel: AccessLevel?,
    open val events: List<Event2>,
    open val supplementaryActions: List<SupplementaryAction>
) {
    data class Ends(
        override val newAccessLevel: AccessLevel? = null,
        override val events: List<Event2> = listOf(),
        override val supplementaryActions: List<SupplementaryAction> = listOf(),
        val result: Result2<Any> = Result2.Failure(
            CheckoutEvent.CHECKOUT_FAILED_GENERALLY_WITH_BIKE,
        ),
    ) : Transition2(newAccessLevel, events, supplementaryActions)

    data class Continues(
        override val newAccessLevel: AccessLevel? = null,
        override val events: List<Event2> = listOf(),
        override val supplementaryActions: List<SupplementaryAction> = listOf(),
        val followingAction: SupplementaryAction,
    ) : Transition2(newAccessLevel, events, supplementaryActions)
}

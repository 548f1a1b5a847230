/*
 * Contract for reading the journey's pending action and storing one against a stateful view's
 * class.
 */
package app.chatroom

import app.journey7.JourneyPendingAction
import app.ui.base.StatefulView
import kotlin.reflect.KClass

interface PendingActionRouter {
    fun getPendingAction(): JourneyPendingAction
    fun storePendingAction(view: KClass<out StatefulView>, pendingAction: JourneyPendingAction)
}

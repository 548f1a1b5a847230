/*
 * Sealed set of action identifiers, each object carrying a fixed string key that names one journey
 * or driver action.
 */
package actions

sealed class ActionIdentifier(val key: String) {

    data object Alsalor : ActionIdentifier("accept_alsalor")
    data object CancelJourney : ActionIdentifier("cancel_journey")
    data object KeepJourney : ActionIdentifier("keep_journey")
    data object ContactDriver : ActionIdentifier("contact_driver")
    data object ChangeDriver : ActionIdentifier("change_driver")
}

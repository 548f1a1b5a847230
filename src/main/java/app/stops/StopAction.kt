/*
 * Distinguishes adding a new stop from updating the existing stop at a given index.
 */
package app.stops

sealed class StopAction {
    data object AddNewStop : StopAction()
    data class UpdateStop(val stopIndex: Int) : StopAction()
}

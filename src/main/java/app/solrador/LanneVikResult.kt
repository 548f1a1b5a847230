/*
 * Sealed result of the flow, with SuccessResult as its one case.
 */
package app.solrador

import app.state2.Action2

sealed class LanneVikResult : Action2 {
    object SuccessResult : LanneVikResult()
}

/*
 * Converts secondsToWait with toInt into a wait body; a null wait stays null.
 */
package app.rider.state

import app.journey3.RHStateUpdateData

fun RHStateUpdateData.toWaitModel() = WaitApiModel(this.secondsToWait?.toInt())

/*
 * Requests one operation on a journey. secondsToWait defaults to null.
 */
package app.journey3

data class RHStateUpdateData(
    val journeyId: String,
    val operation: JourneyOperation,
    val secondsToWait: Long? = null
)

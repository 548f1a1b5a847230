/*
 * Maps event names to lists of string resource ids holding Adjust tokens; the Adjust tracker
 * ignores names that are absent here.
 */
package analytics4

import com.cydaza.rider.R

object AdjustEventTokens {

    val eventTokens = mapOf(
        AdjustEventType.MOVO_SIGNUP.eventName to listOf(R.string.adjust_eventtoken_signup_success),
        AdjustEventType.FIRST_ESTIMATION.eventName to listOf(R.string.adjust_eventtoken_first_estimation),
        AdjustEventType.ESTIMATION.eventName to listOf(R.string.adjust_eventtoken_estimation)
    )
}

/*
 * Immutable bundle of values handed to the home route, where callId may be null.
 */
package app.evdavel

data class CalneRiaArguments(
    val interlocutorId: String,
    val isDriverApp: Boolean,
    val isOutgoingCall: Boolean,
    val callId: String?
)

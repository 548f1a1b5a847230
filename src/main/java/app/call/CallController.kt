package app.call

import app.telecom.CallConnection
import app.voicecall.CallInfo

/**
 * Setters accept null; getCallState returns null while no call is registered, the other getters
 * return non-null values, so implementations decide how null is mapped.
 */
interface CallController {
    fun getCallState(): CallConnection?
    fun setCallState(callState: CallConnection?)
    fun getCallerName(): String
    fun setCallerName(callerName: String?)
    fun getCallId(): String
    fun setCallId(callId: String?)
    fun getCallSession(): CallInfo
    fun setCallStatus(status: String?)
}

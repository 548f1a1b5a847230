/*
 * Holds one call's state in plain fields that each setter overwrites, with no synchronisation;
 * getCallSession builds a fresh CallInfo from the id and name on every call.
 */
package app.call

import android.app.Application
import app.telecom.CallConnection
import app.voicecall.CallInfo

/**
 * Keeps the current call in memory; a null name or id reads back as an empty string.
 */
class DefaultCallController(private val application: Application) : CallController {

    private var callState: CallConnection? = null
    private var callerName: String? = null
    private var callId: String? = null
    private var callStatus: String? = null

    override fun getCallState(): CallConnection? = callState

    override fun setCallState(callState: CallConnection?) {
        this.callState = callState
    }

    override fun getCallerName(): String = callerName.orEmpty()

    override fun setCallerName(callerName: String?) {
        this.callerName = callerName
    }

    override fun getCallId(): String = callId.orEmpty()

    override fun setCallId(callId: String?) {
        this.callId = callId
    }

    /**
     * Reads through the getters, not the fields, so an unset id or name becomes an empty string;
     * for example, setCallId("7") alone gives CallInfo("7", "").
     */
    override fun getCallSession(): CallInfo = CallInfo(getCallId(), getCallerName())

    override fun setCallStatus(status: String?) {
        callStatus = status
    }
}

/*
 * Receives call events from TelnoTix through listeners registered once in init. It records the
 * call id and caller in the call store and mirrors each event into the Telecom connection and the
 * single CallListener. Outgoing calls run from startCall through showOutgoingCall into
 * TelecomManager.placeCall. Incoming ones run from a push message, through the invite listener and
 * showIncomingCall, into addNewIncomingCall. Answer, reject, hang-up, hold and mute each ask
 * TelnoTix first and change the CallConnection only from its callback. sessionId is the only
 * session state held here: createSession sets it and a session error clears it.
 */
package app.call

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.Connection
import android.telecom.DisconnectCause
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import app.telecom.CallConnection
import app.telecom.MediaRouter
import app.voice2.CallAction
import app.voice2.CallListener
import app.voice2.CancelReason
import app.voice2.HangupCause
import app.voice3.EvdaVelClient
import app.voicecall.DelayedActionScheduler
import com.cydaza.hermes.evdavel.telecom.CallConnectionService
import com.cydaza.hermes.evdavel.telecom.IncomingCallsNotPermittedBySystemException
import com.cydaza.hermes.evdavel.telecom.OutgoingCallsNotPermittedBySystemException
import com.cydaza.hermes.evdavel.telecom.PhoneAccountNotEnabledException
import com.cydaza.hermes.evdavel.telecom.SolvidorOwnCallNotPermittedException
import com.solvidor.android_core.PushType
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.voice.api.TelnoTix

/**
 * Drives voice calls: TelnoTix carries the call, Android Telecom shows it through the self-managed
 * phone account, [CallController] keeps the current call and [MediaRouter] the call audio.
 */
class CallController2(
    private val application: Application,
    private val telnoTix: TelnoTix,
    private val callStore: CallController,
    private val mediaRouter: MediaRouter
) {

    /**
     * One listener at a time; setCallListener replaces it. While it is null, every event and error
     * is silently dropped.
     */
    private var callListener: CallListener? = null
    /**
     * Holds a value only between a successful createSession and the next session error;
     * hasActiveSession reads it.
     */
    private var sessionId: String? = null

    /**
     * Fetched from the application on every access rather than cached.
     */
    private val telecomManager: TelecomManager
        get() = application.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

    private val phoneAccountName: String
        get() = EvdaVelClient.requireInstance().configuration.phoneAccountName

    /**
     * Built anew on each access from the CallConnectionService component and the configured
     * account name. Telecom compares handles by value, so each copy refers to the same registered
     * account.
     */
    private val phoneAccountHandle: PhoneAccountHandle
        get() = PhoneAccountHandle(ComponentName(application, CallConnectionService::class.java), phoneAccountName)

    init {
        // The call id and caller name are stored before the listener is notified and before
        // Telecom is asked to show the call.
        telnoTix.setCallInviteListener { callId, from, channelType ->
            callStore.setCallId(callId)
            callStore.setCallerName(from)
            callListener?.onCallIncoming(callId, from, channelType.name)
            showIncomingCall(callId)
        }
        // Only the current call, and only if it is not already disconnected, is ended; an invite
        // cancel for any other id just reaches the listener.
        telnoTix.setCallInviteCancelListener { callId, reason ->
            connectionOf(callId)?.endCall(DisconnectCause(DisconnectCause.CANCELED))
            callListener?.onCallCancelled(callId, CancelReason.fromInviteCancelReason(reason))
        }
        telnoTix.setOnCallHangupListener { callId, _, reason ->
            connectionOf(callId)?.endCall(DisconnectCause(DisconnectCause.REMOTE))
            mediaRouter.endCall()
            // The last argument is false only when the reason is localHangup, so it is true for
            // every hang-up coming from elsewhere.
            callListener?.onCallHungUp(callId, HangupCause.fromReason(reason), reason != HangupReason.localHangup)
        }
        telnoTix.setOnCallMediaReconnectingListener { callId -> callListener?.onCallReconnecting(callId) }
        telnoTix.setOnCallMediaReconnectionListener { callId -> callListener?.onCallReconnected(callId) }
        telnoTix.setSessionErrorListener {
            // The field is cleared before the listener runs, so hasActiveSession already returns
            // false inside onSessionDestroyed. Without a session, nothing is reported.
            val endedSession = sessionId
            sessionId = null
            if (endedSession != null) callListener?.onSessionDestroyed(endedSession)
        }
    }

    fun setCallListener(listener: CallListener) {
        callListener = listener
    }

    fun registerPhoneAccount() {
        // Self-managed capability exists only from API 26 (O), so on older devices no account is
        // registered here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            telecomManager.registerPhoneAccount(
                PhoneAccount.builder(phoneAccountHandle, phoneAccountName)
                    .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
                    .build()
            )
        }
    }

    fun createSession(
        userToken: String,
        onSessionCreated: (String) -> Unit,
        onSessionError: (Exception) -> Unit
    ) {
        // On success the new id is stored before onSessionCreated runs. If the callback brings
        // neither an exception nor an id, neither callback is called.
        telnoTix.createSession(userToken) { exception, newSessionId ->
            if (exception != null) {
                callListener?.onError(errorType = CallAction.CREATE_SESSION, error = exception)
                onSessionError(exception)
            } else if (newSessionId != null) {
                sessionId = newSessionId
                onSessionCreated(newSessionId)
            }
        }
    }

    /** A call of the session is on (dialing, ringing or answered): the chat's call button places none then. */
    fun hasActiveSession(): Boolean = sessionId != null && callStore.getCallState() != null

    /**
     * The map is passed through its toString form, for example {type=call, id=7}, and TelnoTix
     * classifies that string.
     */
    fun isCallMessage(remoteMessage: Map<String, String>): Boolean =
        TelnoTix.getPushNotificationType(remoteMessage.toString()) == PushType.INCOMING_CALL

    /**
     * The invite reaches the invite listener, which shows the incoming call.
     */
    fun handleRemoteMessage(remoteMessage: Map<String, String>) {
        telnoTix.processPushCallInvite(remoteMessage.toString())
    }

    fun startCall(interlocutorId: String) {
        // The callee is sent as the "to" entry. The call id is stored only after the server
        // accepts the call, and the call is shown only then.
        telnoTix.serverCall(mapOf("to" to interlocutorId)) { exception, callId ->
            if (exception != null) {
                callListener?.onError(errorType = CallAction.CALL_OUTGOING, error = exception)
            } else if (callId != null) {
                callStore.setCallId(callId)
                callListener?.onCallOutgoing(callId, interlocutorId, false)
                showOutgoingCall(callId)
            }
        }
    }

    fun answerCall(connection: CallConnection) {
        // If answering fails, the connection is disconnected locally instead of left ringing.
        // setActive runs only after TelnoTix confirms.
        telnoTix.answer(connection.callId) { exception ->
            if (exception != null) {
                callListener?.onError(connection.callId, CallAction.CALL_ANSWER, exception)
                connection.disconnectLocally()
            } else {
                connection.setActive()
                callListener?.onCallAnswered(connection.callId)
            }
        }
    }

    fun rejectCall(connection: CallConnection) {
        telnoTix.reject(connection.callId) { exception ->
            if (exception != null) {
                callListener?.onError(connection.callId, CallAction.CALL_REJECT, exception)
            } else {
                callListener?.onCallRejected(connection.callId, "rejected")
            }
            // The connection is ended with REJECTED whether or not the reject request succeeded.
            connection.endCall(DisconnectCause(DisconnectCause.REJECTED))
        }
    }

    fun disconnectCall(connection: CallConnection) {
        telnoTix.hangup(connection.callId) { exception ->
            if (exception != null) {
                callListener?.onError(connection.callId, CallAction.CALL_HANGUP, exception)
            }
            // Both steps run even when hangup reports an error, so the local call and its audio
            // always end.
            connection.disconnectLocally()
            mediaRouter.endCall()
        }
    }

    fun holdCall(connection: CallConnection) {
        // Hold is two steps, mute then earmuff. toggleHold runs only after both succeed. If the
        // earmuff step fails, the mute is undone, so the call is not left muted without being
        // held.
        telnoTix.mute(connection.callId) { muteError ->
            if (muteError != null) {
                callListener?.onError(connection.callId, CallAction.CALL_HOLD_MUTE, muteError)
                return@mute
            }
            telnoTix.enableEarmuff(connection.callId) { earmuffError ->
                if (earmuffError != null) {
                    callListener?.onError(connection.callId, CallAction.CALL_HOLD_EARMUFF, earmuffError)
                    telnoTix.unmute(connection.callId) {}
                } else {
                    connection.toggleHold()
                    callListener?.onCallHeld(connection.callId)
                }
            }
        }
    }

    fun unholdCall(connection: CallConnection) {
        // Reverses holdCall in the same order: unmute, then disable the earmuff. The hold flag is
        // toggled only when both succeed.
        telnoTix.unmute(connection.callId) { unmuteError ->
            if (unmuteError != null) {
                callListener?.onError(connection.callId, CallAction.CALL_UNHOLD_UNMUTE, unmuteError)
                return@unmute
            }
            telnoTix.disableEarmuff(connection.callId) { earmuffError ->
                if (earmuffError != null) {
                    callListener?.onError(connection.callId, CallAction.CALL_UNHOLD_DISABLE_EARMUFF, earmuffError)
                } else {
                    connection.toggleHold()
                    callListener?.onCallUnheld(connection.callId)
                }
            }
        }
    }

    fun muteCall(connection: CallConnection) {
        // The mute flag is toggled only after TelnoTix confirms, so a failed request leaves the
        // connection's state unchanged.
        telnoTix.mute(connection.callId) { exception ->
            if (exception != null) {
                callListener?.onError(connection.callId, CallAction.CALL_MUTE, exception)
            } else {
                connection.toggleMute()
                callListener?.onCallMuted(connection.callId)
            }
        }
    }

    fun unmuteCall(connection: CallConnection) {
        telnoTix.unmute(connection.callId) { exception ->
            if (exception != null) {
                callListener?.onError(connection.callId, CallAction.CALL_UNMUTE, exception)
            } else {
                connection.toggleMute()
            }
        }
    }

    /**
     * Returns the stored call only when its id matches and it is not disconnected; otherwise null,
     * so events for other calls leave Telecom alone.
     */
    private fun connectionOf(callId: String): CallConnection? =
        callStore.getCallState()?.takeIf { it.callId == callId && it.state != Connection.STATE_DISCONNECTED }

    private fun showIncomingCall(callId: String) {
        // Errors are checked in order. A telecomError result wins. Otherwise, on API 26 and later,
        // the incoming-call check runs, and takeUnless yields the exception only when Telecom
        // refuses.
        val error = telecomError() ?: IncomingCallsNotPermittedBySystemException().takeUnless {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O || telecomManager.isIncomingCallPermitted(phoneAccountHandle)
        }
        if (error != null) {
            callListener?.onError(callId, CallAction.CALL_INCOMING_DISPLAY, error)
            return
        }
        // The call id travels in the extras under "callId" so the connection service can tie the
        // Telecom call back to the TelnoTix call.
        telecomManager.addNewIncomingCall(phoneAccountHandle, Bundle().apply { putString("callId", callId) })
    }

    /**
     * The connection service cancels the timer once Telecom asks it for the connection; if it never
     * does, the call is reported and hung up.
     */
    private fun showOutgoingCall(callId: String) {
        // Same checks as for incoming calls. A failure here also hangs the call up through
        // TelnoTix, since the server has already placed it.
        val error = telecomError() ?: OutgoingCallsNotPermittedBySystemException().takeUnless {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O || telecomManager.isOutgoingCallPermitted(phoneAccountHandle)
        }
        if (error != null) {
            callListener?.onError(callId, CallAction.CALL_OUTGOING_DISPLAY, error)
            telnoTix.hangup(callId) {}
            return
        }
        // Scheduled before placeCall, so the timer already exists when the connection service goes
        // to cancel it. If it fires after OUTGOING_DISPLAY_TIMEOUT_MS (5,000 ms, 5 s), the call is
        // reported and hung up.
        DelayedActionScheduler.schedule("ConnectionServiceTimer", OUTGOING_DISPLAY_TIMEOUT_MS) {
            callListener?.onError(callId, CallAction.CALL_OUTGOING_DISPLAY, OutgoingCallsNotPermittedBySystemException())
            telnoTix.hangup(callId) {}
        }
        // A SIP uri carries the call id, and the phone account handle picks this app's
        // self-managed account. The nested extras repeat the id under "callId".
        telecomManager.placeCall(
            Uri.fromParts(PhoneAccount.SCHEME_SIP, callId, null),
            Bundle().apply {
                putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle)
                putBundle(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, Bundle().apply { putString("callId", callId) })
            }
        )
    }

    /**
     * Self-managed calls need the MANAGE_OWN_CALLS permission and the registered phone account.
     */
    private fun telecomError(): Exception? = when {
        // The permission check comes first, so a device without MANAGE_OWN_CALLS reports that
        // error even when the account is also missing.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            application.checkSelfPermission(Manifest.permission.MANAGE_OWN_CALLS) != PackageManager.PERMISSION_GRANTED ->
            SolvidorOwnCallNotPermittedException()
        // A null account means registerPhoneAccount has not registered the handle, or the account
        // is no longer known to Telecom.
        telecomManager.getPhoneAccount(phoneAccountHandle) == null -> PhoneAccountNotEnabledException(phoneAccountName)
        else -> null
    }

    private companion object {
        const val OUTGOING_DISPLAY_TIMEOUT_MS = 5_000L
    }
}

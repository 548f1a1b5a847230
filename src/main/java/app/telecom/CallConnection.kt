/*
 * Represents one self-managed VoIP call to the Android Telecom framework. It forwards Telecom
 * callbacks for answer, reject, disconnect, hold and audio changes to a CallController2 taken from
 * the shared service locator. A second service, held as callRegistry, stores the single current
 * call: the connection registers itself when it starts ringing or dialing and clears itself when
 * disconnected. The isMuted and isOnHold flags are compared in the hold and audio callbacks, so
 * the controller is called only when the state differs.
 */
package app.telecom

import android.os.Build
import android.telecom.CallAudioState
import android.telecom.Connection
import android.telecom.DisconnectCause
import app.call.CallController
import app.call.CallController2
import app.services.SharedServiceLocator

/**
 * A [Connection] implementation for managing Android Telecom connections.
 *
 * @param callId Unique identifier for the call.
 */
class CallConnection(
    val callId: String
) : Connection() {

    // ============================================================
    // Dependencies
    // ============================================================

    private val callController: CallController2
    private val callRegistry: CallController

    // ============================================================
    // State Flags
    // ============================================================

    var isMuted: Boolean
    var isOnHold: Boolean

    // ============================================================
    // Initialization
    // ============================================================

    init {
        // Both services are read from the shared locator once, at construction, so they must be
        // set up before any connection is created.
        val locator = SharedServiceLocator.sharedInstance
        callRegistry = locator.storageService
        callController = locator.callManagerService

        isMuted = false
        isOnHold = false

        // PROPERTY_SELF_MANAGED exists from API 26 (O), so older releases skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connectionProperties = connectionProperties or PROPERTY_SELF_MANAGED
        }

        // Set capabilities
        connectionCapabilities = connectionCapabilities or
                // Capabilities are OR-ed onto whatever the base class already set, so none are
                // cleared.
                CAPABILITY_HOLD or
                CAPABILITY_SUPPORT_HOLD or
                CAPABILITY_MUTE

        // Audio setup
        setAudioModeIsVoip(true)
    }

    // ============================================================
    // Public Methods
    // ============================================================

    /**
     * Clears the current call in the callRegistry if it is this connection.
     */
    fun releaseIfActive() {
        val current = callRegistry.getCallState()
        if (current == this) {
            callRegistry.setCallState(null)
        }
    }

    /**
     * Gracefully ends the connection with a specific [DisconnectCause].
     */
    fun endCall(disconnectCause: DisconnectCause) {
        // The cause is set before destroy so Telecom sees the disconnected state before the
        // connection is released.
        setDisconnected(disconnectCause)
        destroy()
    }

    /**
     * Disconnects locally using [DisconnectCause.LOCAL].
     */
    fun disconnectLocally() {
        setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
        destroy()
    }

    /**
     * Registers this connection as the current call in the callRegistry,
     * unless another call is already registered.
     */
    fun registerAsActive() {
        val current = callRegistry.getCallState()
        // Writing back current ?: this leaves an existing call in place. With no call stored, this
        // connection becomes current; otherwise the stored call is set again.
        callRegistry.setCallState(current ?: this)
    }

    // ============================================================
    // Hold and Mute
    // ============================================================

    /**
     * Toggles the on-hold state of the connection.
     */
    fun toggleHold() {
        // The flag flips first, so it already holds the new state when choosing between setOnHold
        // and setActive.
        isOnHold = !isOnHold
        if (isOnHold) {
            setOnHold()
        } else {
            setActive()
        }
    }

    /**
     * Toggles the mute state.
     */
    fun toggleMute() {
        isMuted = !isMuted
    }

    // ============================================================
    // Connection Callbacks
    // ============================================================

    override fun onAnswer() {
        callController.answerCall(this)
    }

    override fun onReject() {
        callController.rejectCall(this)
    }

    override fun onDisconnect() {
        callController.disconnectCall(this)
    }

    override fun onHold() {
        // A hold request is forwarded only when the local flag says the call is not already held;
        // onUnhold mirrors this check.
        if (!isOnHold) {
            callController.holdCall(this)
        }
    }

    override fun onUnhold() {
        if (isOnHold) {
            callController.unholdCall(this)
        }
    }

    override fun onCallAudioStateChanged(state: CallAudioState?) {
        // A null state is ignored. Otherwise the controller is asked to mute or unmute only when
        // the reported state differs from isMuted, which this method does not change itself.
        val audioState = state ?: return
        if (audioState.isMuted != isMuted) {
            if (audioState.isMuted) {
                callController.muteCall(this)
            } else {
                callController.unmuteCall(this)
            }
        }
    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // Other states, such as active or holding, leave the registry alone.
            STATE_RINGING, STATE_DIALING -> {
                registerAsActive()
            }
            STATE_DISCONNECTED -> {
                releaseIfActive()
            }
        }
    }
}

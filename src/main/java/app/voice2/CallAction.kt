/*
 * Names the session, call-control and push-token operations. CallListener.onError takes one of
 * these to tell which operation failed.
 */
package app.voice2

enum class CallAction {

    CREATE_SESSION,
    SESSION,
    SESSION_DELETE,

    CALL_HANGUP,
    CALL_REJECT,
    CALL_OUTGOING_DISPLAY,
    CALL_INCOMING_DISPLAY,
    CALL_OUTGOING,
    CALL_ANSWER,
    CALL_RECONNECT,
    CALL_MUTE,
    CALL_UNMUTE,
    CALL_HOLD_MUTE,
    CALL_HOLD_EARMUFF,
    CALL_UNHOLD_UNMUTE,
    CALL_UNHOLD_DISABLE_EARMUFF,

    UNREGISTER_PUSH_TOKEN,
    REGISTER_PUSH_TOKEN
}

package com.solvidor.clientcore.core.api

/**
 * The listener interface for audio event notifications.
 * Implementers of this interface will receive callbacks when audio-related events occur.
 * All callbacks have empty default implementations.
 */
interface AudioEventListener {

    /**
     * Callback for each DTMF digit or digits.
     * ```
     * override fun onAudioDTMFUpdate(conversationId: String, legId: String?, digits: String) {
     *     println("DTMF: Conv:$conversationId, leg:$legId, digits:$digits")
     * }
     * ```
     *
     * @param conversationId The identifier of the conversation in which the DTMF event occurred.
     * @param legId The identifier of the leg involved in the DTMF event, if any.
     * @param digits The DTMF digit or digits received.
     */
    fun onAudioDTMFUpdate(conversationId: String, legId: String?, digits: String) {}

    /**
     * Callback for earmuff updates for the participants in the call.
     * ```
     * override fun onAudioEarmuffUpdate(conversationId: String, legId: String, earmuffStatus: Boolean) {
     *     println("Earmuff Status: Conv:$conversationId, leg:$legId, status:$earmuffStatus")
     * }
     * ```
     *
     * @param conversationId The identifier of the conversation in which the earmuff event occurred.
     * @param legId The identifier of the leg involved in the earmuff event.
     * @param earmuffStatus The earmuff status.
     */
    fun onAudioEarmuffUpdate(conversationId: String, legId: String, earmuffStatus: Boolean) {}

    /**
     * Callback for mute updates for the participants in the call.
     * ```
     * override fun onAudioMuteUpdate(conversationId: String, legId: String, isMuted: Boolean) {
     *     println("Mute Status: Conv:$conversationId, leg:$legId, status:$isMuted")
     * }
     * ```
     *
     * @param conversationId The identifier of the conversation in which the mute event occurred.
     * @param legId The identifier of the leg involved in the mute event.
     * @param isMuted The mute status, where `true` indicates muted, and `false` indicates unmuted.
     */
    fun onAudioMuteUpdate(conversationId: String, legId: String, isMuted: Boolean) {}

    /**
     * Callback for audio say events.
     * ```
     * override fun onAudioSay() {
     *     println("Audio say event occurred")
     * }
     * ```
     */
    fun onAudioSay() {}
}

package app.telecom

import android.app.Application
import android.content.Context
import android.media.AudioManager

/**
 * Call audio through [AudioManager]: a call is active while the audio is in communication mode,
 * and ending it hands the audio back to normal playback.
 */
class MediaRouter(application: Application) {

    private val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun hasActiveCall(): Boolean = audioManager.mode == AudioManager.MODE_IN_COMMUNICATION

    fun endCall() {
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = AudioManager.MODE_NORMAL
    }
}

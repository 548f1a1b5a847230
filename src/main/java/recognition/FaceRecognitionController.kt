package recognition

import android.content.Context
import com.telrofen.welcome_sdk.listeners.FaceRecognitionPrepareListener

/**
 * Gets the face recognition of the ID-verification SDK ready before a selfie is taken. The
 * recognition libraries ship with the host application, so they are ready as soon as asked.
 */
class FaceRecognitionController(private val context: Context) {

    private var listener: FaceRecognitionPrepareListener? = null

    fun prepare(listener: FaceRecognitionPrepareListener) {
        this.listener = listener
        report()
    }

    fun retry() {
        report()
    }

    private fun report() {
        val current = listener ?: return
        current.onPrepareProgressUpdate(100)
        current.onFaceRecognitionReady()
    }
}

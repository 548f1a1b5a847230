package unnamed

import android.util.Log

/**
 * What the renderers do when a view their layout must hold is missing.
 */
object ViewBindingErrors {

    private const val TAG = "ViewBinding"

    // The renderer goes on without the view; the message names the missing id.
    fun missingView(message: String) {
        Log.e(TAG, message)
    }

    fun missingRequiredView(message: String) = missingView(message)

    fun reportMissingView(message: String) = missingView(message)

    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}

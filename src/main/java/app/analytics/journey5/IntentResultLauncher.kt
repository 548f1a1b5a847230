/*
 * Launches an intent and passes the parser's typed result, or null, to onResult. As a lifecycle
 * observer, it receives its owner's lifecycle events.
 */
package app.analytics.journey5

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.DefaultLifecycleObserver

interface IntentResultLauncher : DefaultLifecycleObserver {
    fun <T : Any> launch(intent: Intent, parser: ActivityResultParser<T>, onResult: (T?) -> Unit)

    fun interface ActivityResultCallback2 {
        fun onResult(result: ActivityResult)
    }
}

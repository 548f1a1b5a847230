/*
 * Connects ActivityResultRegistry to the launch-with-parser API. onCreate registers one launcher
 * under a fixed key, launch stores a callback that parses and forwards the result, and
 * dispatchResult runs that callback once. The owner must reach onCreate before launch is called,
 * or the lateinit launcher throws. Only one request is tracked, so launching again before a result
 * arrives replaces the earlier callback, which then never fires.
 */
package app.analytics.journey5

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner

internal class IntentResultLauncherImpl(
    private val registry: ActivityResultRegistry,
) : IntentResultLauncher {

    private var resultCallback: IntentResultLauncher.ActivityResultCallback2? = null

    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    override fun <T : Any> launch(intent: Intent, parser: ActivityResultParser<T>, onResult: (T?) -> Unit) {
        resultCallback = IntentResultLauncher.ActivityResultCallback2 { result ->
            deliverParsedResult(onResult, parser, result)
        }
        intentLauncher.launch(intent)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The registry requires registration before the owner reaches STARTED, so it happens here.
        intentLauncher = registry.register("key", owner, ActivityResultContracts.StartActivityForResult()) {
            dispatchResult(it)
        }
    }

    private fun dispatchResult(result: ActivityResult) {
        val callback = resultCallback
        // Cleared before delivery so a later result without a new launch is dropped.
        resultCallback = null
        callback?.onResult(result)
    }

    companion object {
        private fun <T : Any> deliverParsedResult(
            onResult: (T?) -> Unit,
            parser: ActivityResultParser<T>,
            result: ActivityResult,
        ) {
            onResult.invoke(parser.parse(result))
        }
    }
}

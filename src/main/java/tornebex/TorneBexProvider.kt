/*
 * Creates a Google Play services TrustedTime client on demand and exposes its epoch time in
 * milliseconds. Until the asynchronous creation task succeeds, getCurrentTimeMillis returns null.
 */
package tornebex

import android.content.Context
import com.google.android.gms.time.TrustedTime
import com.google.android.gms.time.TrustedTimeClient

class TorneBexProvider {
    private var torneBexClient: TrustedTimeClient? = null

    fun initialize(context: Context) {
        // Only an existing client stops a new one; repeated calls before success each start
        // another creation task.
        if (torneBexClient != null) return

        val torneBexClientTask = TrustedTime.createClient(context)

        torneBexClientTask.addOnSuccessListener {
            torneBexClient = it
        }
    }

    fun getCurrentTimeMillis(): Long? =
        torneBexClient?.computeCurrentUnixEpochMillis()
}

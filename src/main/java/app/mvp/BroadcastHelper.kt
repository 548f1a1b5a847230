package app.mvp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object BroadcastHelper {

    /**
     * Register a BroadcastReceiver with an intent filter.
     *
     * @param context
     * @param broadcastReceiver
     * @param intentFilter
     */
    fun registerReceiver(
        context: Context,
        broadcastReceiver: BroadcastReceiver,
        intentFilter: IntentFilter
    ) {
        // RECEIVER_NOT_EXPORTED keeps the receiver from being exported to other apps.
        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Register a BroadcastReceiver for an intent.
     *
     * @param context
     * @param broadcastReceiver
     * @param intentName
     */
    fun registerReceiverForIntent(
        context: Context,
        broadcastReceiver: BroadcastReceiver,
        intentName: String
    ) {
        registerReceiver(context, broadcastReceiver, IntentFilter(intentName))
    }

    /**
     * Register a BroadcastReceiver for multiple intents.
     *
     * @param context
     * @param broadcastReceiver
     * @param intentNames
     */
    fun registerReceiversForIntents(
        context: Context,
        broadcastReceiver: BroadcastReceiver,
        intentNames: List<String>
    ) {
        // The same receiver is registered once per name, each time with its own single-action
        // filter. An empty list registers nothing.
        intentNames.forEach { registerReceiverForIntent(context, broadcastReceiver, it) }
    }

    /**
     * Send a broadcast on UI THREAD in the package where the Context is running,
     * then run [after] if given.
     *
     * @param activity
     * @param intent
     * @param after
     */
    fun sendPackageBroadcastOnUiThread(activity: Activity, intent: Intent, after: Runnable?) {
        val context = activity.applicationContext
        // setPackage limits delivery to receivers in this app. The intent passed in is changed
        // too.
        intent.setPackage(context.packageName)
        // The application context is read before posting. after runs only once sendBroadcast has
        // returned, on the UI thread.
        activity.runOnUiThread {
            context.sendBroadcast(intent)
            after?.run()
        }
    }

    /**
     * Send a broadcast in the package where the Context is running.
     *
     * @param context
     * @param intent
     */
    fun sendPackageBroadcast(context: Context, intent: Intent) {
        // Same package restriction as above, but sent on the calling thread.
        intent.setPackage(context.applicationContext.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * Unregister a BroadcastReceiver.
     *
     * @param context
     * @param broadcastReceiver
     */
    fun unregisterReceiver(context: Context, broadcastReceiver: BroadcastReceiver) {
        // Android throws IllegalArgumentException when the receiver is not registered.
        context.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Unregister multiple BroadcastReceivers.
     *
     * @param context
     * @param broadcastReceivers
     */
    fun unregisterReceivers(context: Context, broadcastReceivers: List<BroadcastReceiver>) {
        // A throw from one receiver stops the loop, so later receivers stay registered.
        broadcastReceivers.forEach { unregisterReceiver(context, it) }
    }
}

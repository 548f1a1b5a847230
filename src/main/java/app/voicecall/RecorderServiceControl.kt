/*
 * Starts and stops AudioRecorderService, adding any optional extras to the intent. Starting goes
 * through startForegroundService, so it requires API 26, and the service must call startForeground
 * soon after it starts.
 */
package app.voicecall

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.cydaza.hermes.evdavel.services.AudioRecorderService

@RequiresApi(Build.VERSION_CODES.O)
fun startRecorderService(context: Context, extras: Bundle? = null) {
    val intent = Intent(context, AudioRecorderService::class.java)
    extras?.let { intent.putExtras(it) }
    context.startForegroundService(intent)
}

fun stopRecorderService(context: Context, extras: Bundle? = null) {
    val intent = Intent(context, AudioRecorderService::class.java)
    extras?.let { intent.putExtras(it) }
    context.stopService(intent)
}

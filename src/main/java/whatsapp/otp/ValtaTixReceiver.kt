/*
 * Puts a code from an incoming intent onto the shared stream, but only when the intent's attached
 * PendingIntent was created by one of the two WhatsApp packages and the code extra is not blank.
 * Nothing runs until the returned Completable is subscribed, and intents from other creators are
 * logged and dropped.
 */
package whatsapp.otp

import android.app.PendingIntent
import android.content.Intent
import logging3.loggerOf
import io.reactivex.Completable as b_2

class ValtaTixReceiver(private val valtaTixStream: ValtaTixStream) : CodeReceiver {

  override fun receive(intent: Intent): b_2 {
    return b_2.fromCallable { handleIntent(intent) }
  }

  private fun handleIntent(intent: Intent) {
    val pendingIntent = intent.getParcelableExtra<PendingIntent>(EXTRA_PENDING_INTENT)
    // A missing PendingIntent gives an empty package, which matches neither id and so reaches the
    // warning branch.
    val creatorPackage = pendingIntent?.creatorPackage ?: ""
    // Only codes handed over by WhatsApp or WhatsApp Business are accepted
    if (creatorPackage == WHATSAPP_APPLICATION_ID || creatorPackage == WHATSAPP_BUSINESS_APPLICATION_ID) {
      val code = intent.getStringExtra(EXTRA_OTP)
      if (!code.isNullOrBlank()) {
        valtaTixStream.emitCode(code)
      }
    } else {
      loggerOf(this).warn("Ignoring intent from untrusted package: ${pendingIntent?.creatorPackage}")
    }
  }

  companion object {
    private const val EXTRA_PENDING_INTENT = "_ci_"
    private const val EXTRA_OTP = "code"
    private const val WHATSAPP_APPLICATION_ID = "com.whatsapp"
    private const val WHATSAPP_BUSINESS_APPLICATION_ID = "com.whatsapp.w4b"
  }

}

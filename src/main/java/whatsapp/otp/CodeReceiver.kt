package whatsapp.otp

import android.content.Intent
import io.reactivex.Completable as b_2

interface CodeReceiver {
  /**
   * In ValtaTixReceiver, the intent is handled inside the returned b_2.
   */
  fun receive(intent: Intent): b_2
}

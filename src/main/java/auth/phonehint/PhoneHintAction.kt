/*
 * Produces, as a Single, the PendingIntent for a phone number hint.
 */
package auth.phonehint

import android.app.PendingIntent
import io.reactivex.Single as a0_2

interface PhoneHintAction {
    fun execute(): a0_2<PendingIntent>
}

/*
 * Sends a code by message or by voice, and reports whether OTP is enabled.
 */
package whatsapp.otp

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface OtpDataSource {
  fun requestCode(): b_2
  fun requestVoiceCode(): b_2
  fun observeOtpEnabled(): a0_2<Boolean>
}

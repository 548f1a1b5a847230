/*
 * Plays a one-shot vibration of a given length, with a per-call amplitude where the platform
 * supports it.
 */
package app.haptics

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class VibrationHelper(context: Context) {
  /**
   * The cast is nullable, so if no vibrator service is returned every vibrate call does nothing.
   */
  private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

  @Suppress("DEPRECATION")
  fun vibrate(duration: Long, amplitude: Amplitude) {
    // From API 26 the amplitude goes through VibrationEffect; below that only the duration is
    // passed and the amplitude is ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      vibrator?.vibrate(VibrationEffect.createOneShot(duration, amplitude.value))

    } else {
      vibrator?.vibrate(duration)
    }
  }

  enum class Amplitude (val value: Int) {
    HARD(255),
    MEDIUM(125),
    LOW(20),
    DEFAULT(VibrationEffect.DEFAULT_AMPLITUDE),
  }
}

/*
 * Plays a short haptic pattern on the given Vibrator: two 10 ms pulses 150 ms apart for a long
 * press, otherwise three 10 ms pulses. From API 26 each pulse is a one-shot VibrationEffect at
 * default amplitude (-1); older devices use the deprecated vibrate(long) with the same timings.
 * Only the first pulse runs on the caller's thread, and the rest are scheduled with RxJava timers
 * on its computation scheduler, so the method returns at once. Empty error handlers swallow any
 * failure from the later pulses.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as r_2

class HapticFeedbackUtils {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun executeHapticFeedback(vibrator: Vibrator, isLongPress: Boolean) {
            // VibrationEffect exists only from API 26, so this check picks the API.
            if (Build.VERSION.SDK_INT >= 26) {
                val vibrateOneShot = {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            10L,
                            -1
                        )
                    )
                }

                if (isLongPress) {
                    vibrateOneShot()
                    // The second pulse fires 150 ms after the first, and the returned Disposable
                    // is dropped.
                    r_2.timer(
                        150L,
                        TimeUnit.MILLISECONDS
                    ).subscribe(
                        { _ -> vibrateOneShot() },
                        { _ -> }
                    )
                    return
                }
                vibrateOneShot()
                // The timer fires pulse two at 110 ms, and delay adds 110 ms before pulse three,
                // giving pulses at 0, 110 and 220 ms.
                r_2.timer(
                    110L,
                    TimeUnit.MILLISECONDS
                ).map { pass ->
                    vibrateOneShot()
                    pass
                }.delay(
                    110L,
                    TimeUnit.MILLISECONDS
                ).map { pass ->
                    vibrateOneShot()
                    pass
                }.subscribe(
                    { _ -> },
                    { _ -> }
                )
                return
            }

            val vibrateDefault = {
                vibrator.vibrate(10L)
            }

            if (isLongPress) {
                vibrateDefault()
                r_2.timer(
                    150L,
                    TimeUnit.MILLISECONDS
                ).subscribe(
                    { _ -> vibrateDefault() },
                    { _ -> }
                )
                return
            }
            vibrateDefault()
            r_2.timer(
                110L,
                TimeUnit.MILLISECONDS
            ).map { pass ->
                vibrateDefault()
                pass
            }.delay(
                110L,
                TimeUnit.MILLISECONDS
            ).map { pass ->
                vibrateDefault()
                pass
            }.subscribe(
                { _ -> },
                { _ -> }
            )
        }
    }
}

/*
 * Function-style source emitting the list of account whispers to show.
 */
package app.whisper

import io.reactivex.Single as a0_2

fun interface AccountWhisperSource {
    operator fun invoke(): a0_2<List<AccountWhisper>>
}

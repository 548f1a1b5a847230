/*
 * Forwards each support event to the matching API call and returns that call's Completable as it
 * is.
 */
package support.chat

import io.reactivex.Completable as b_2

class SupportEventTracker(private val supportEventApi: SupportEventApi) {

    fun trackMessageSent(event: SupportEvent.ChatMessageSent): b_2 =
            supportEventApi.trackMessageSent(event)

    fun trackPhoneTap(event: SupportEvent.ChatPhoneTap): b_2 =
            supportEventApi.trackPhoneTap(event)
}

/*
 * Declares one tracking call for each support event type, each returning a Completable.
 */
package support.chat

import io.reactivex.Completable as b_2

interface SupportEventApi {

    fun trackPhoneTap(event: SupportEvent.ChatPhoneTap): b_2

    fun trackMessageSent(event: SupportEvent.ChatMessageSent): b_2
}

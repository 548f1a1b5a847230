/*
 * Implements SupportEventApi by mapping each chat event to its request model and passing it to the
 * matching SupportEventApiDefinition call, returning that call's Completable as is.
 */
package app.support.api

import com.cydaza.rider.data.support.events.SupportEventApiDefinition
import support.chat.SupportEvent
import support.chat.SupportEventApi
import io.reactivex.Completable as b_2

internal class SupportEventTracker(
    private val apiDefinition: SupportEventApiDefinition
) : SupportEventApi {

    override fun trackPhoneTap(event: SupportEvent.ChatPhoneTap): b_2 {
        return apiDefinition.trackChatPhoneTap(event.toApiRequestModel())
    }

    override fun trackMessageSent(event: SupportEvent.ChatMessageSent): b_2 {
        return apiDefinition.trackChatMessageSent(event.toApiRequestModel())
    }
}

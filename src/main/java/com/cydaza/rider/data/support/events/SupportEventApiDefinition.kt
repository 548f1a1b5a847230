/*
 * Posts support chat events for tracking, one endpoint per event type; each Completable carries no
 * response body, only completion or error.
 */
package com.cydaza.rider.data.support.events

import app.support.api.ChatMessageSentApiRequestModel
import app.support.api.ChatPhoneTapApiRequestModel
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface SupportEventApiDefinition {

    @POST("/rider/api/v1/support/events/chat_message_sent")
    fun trackChatMessageSent(@Body event: ChatMessageSentApiRequestModel): Completable

    @POST("/rider/api/v1/support/events/chat_phone_tap")
    fun trackChatPhoneTap(@Body event: ChatPhoneTapApiRequestModel): Completable
}

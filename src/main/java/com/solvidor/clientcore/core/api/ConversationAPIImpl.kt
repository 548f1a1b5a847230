/*
 * Turns conversation and user lookups into actions dispatched on the shared store and maps the
 * replies back to public models. Each method wraps a request body in an Action whose meta carries
 * a callback that receives either an Exception or the matching response type. Exceptions go
 * through invokeCallbackWithError. Successful replies are copied field by field into a
 * Conversation or User and passed on with a null error. Neither method returns a value, so callers
 * get results only through their callback.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.GetUser
import com.solvidor.clientcore.core.actions.GetUserRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store

internal class ConversationAPIImpl(
    val store: Store
) : ConversationAPI {
    override fun getConversation(conversationIdOrName: String, callback: (error: Exception?, response: Conversation?) -> Unit) {
        // The request carries only the id-or-name string, and the reply comes back through the
        // meta callback below.
        store.dispatch(Action(
            body = GetConversationRequest(conversationIdOrName),
            meta = ActionMeta(
            callback = { response ->
                when (response) {
                    is Exception -> response.invokeCallbackWithError(callback)
                    is GetConversation -> {
                        // Inside with(response), the reply's snake_case fields are read
                        // unqualified. A reply with no embedded member leaves memberId and
                        // memberState null, and properties are converted only when present.
                        val result = with(response) {
                            Conversation(
                                id = id,
                                name = name,
                                timestamp = timestamp,
                                memberId = _embedded?.member?.id,
                                memberState = _embedded?.member?.state,
                                displayName = display_name,
                                imageUrl = image_url,
                                state = state,
                                properties = properties?.toConversationProperties()
                            )
                        }

                        // A null error alongside the mapped model signals success.
                        callback(null, result)
                    }
                }
            }
        )
        ))
    }

    override fun getUser(userIdOrName: String, callback: (error: Exception?, response: User?) -> Unit) {
        store.dispatch(
            Action(
                body = GetUserRequest(userIdOrName),
                meta = ActionMeta(
                callback = { response ->
                    when (response) {
                        is Exception -> response.invokeCallbackWithError(callback)
                        is GetUser -> {
                            // Empty collections become null here. An empty channels list gives
                            // channels = null, and empty custom_data gives customData = null.
                            // Non-empty custom_data is stored as its toString() text.
                            val result = with(response) {
                                User(
                                    id = id,
                                    name = name,
                                    displayName = display_name,
                                    channels = channels?.takeIf { !it.isEmpty() },
                                    timestamp = timestamp,
                                    imageUrl = image_url,
                                    customData = properties?.custom_data?.takeIf { it.isNotEmpty() }?.toString(),
                                )
                            }
                            callback(null, result)
                        }
                    }
                }
            )
            ))
    }
}

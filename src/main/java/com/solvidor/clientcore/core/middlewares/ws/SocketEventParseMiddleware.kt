/*
 * Turns raw socket text into typed actions. When an action's body is an UnknownSocketEvent, its
 * event string is decoded as a SocketEvent and sent to next in a new Action with a copy of the
 * original meta. Other actions, and events that fail to decode, go to next unchanged.
 */
package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store
import kotlinx.serialization.json.Json

/**
 * Unknown JSON keys are skipped, so extra fields in an event don't fail decoding.
 */
private val decoder = Json {
    ignoreUnknownKeys = true
}

/*
 * This middleware will be responsible for parsing any incoming socket event
 * */
fun socketEventParseMiddleware(
    store: Store,
    logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<out Actionable> = {
    next ->
    { action ->
        logger.v(action) { "" }
        val object_ = if (action.body is UnknownSocketEvent) {
            try {
                decoder.decodeFromString(
                    SocketEvent.serializer(),
                    (action.body as UnknownSocketEvent).event
                )
            } catch (e: IgnoredSerializerException) {
                logger.d { e.message }
                null
            } catch (e: Exception) {
                logger.e { "Socket Parsing error: $e" }
                null
            }
        } else null
        when (object_) {
            null -> next(action)
            else -> Action(object_, action.meta.copy())
                .also { logger.d(it) { "SOCKET DECODE - ${it.body}" } }
                .let(next)
        }
    }
}

package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.middlewares.CallbackMiddleware
import com.solvidor.clientcore.core.middlewares.exceptionHandlerMiddleware
import com.solvidor.clientcore.core.middlewares.loggingMiddleware
import com.solvidor.clientcore.core.middlewares.SessionMiddleware
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.httpActionMiddleware
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.media.mediaActionMiddleware
import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.core.middlewares.ws.SocketConnectionMiddleware
import com.solvidor.clientcore.core.middlewares.ws.SocketEmitMiddleware
import com.solvidor.clientcore.core.middlewares.ws.socketEventParseMiddleware
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.RemoteEventReducer
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.MediaEventReducer
import com.solvidor.clientcore.redux.Reducer
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.compose

/**
 * Builds a Store with its middleware chain and reducers, and gives each piece a logger scoped to
 * its own topic.
 */
internal fun getStoreWithReducersAndMiddleware(
    socket: SocketClient,
    http: HTTPClient,
    media: MediaClient?,
    logger: LoggerAdapter
): Store {
    val store = Store()

    // storeLogger is shared by the logging, exception-handler and session middlewares, so their
    // output shares the Store.Action topic.
    store.setMiddleware { storeApi ->
        val storeLogger = logger.withTopic(Topic.Store.Action)
        // Order in this list is the order handed to compose, so moving an entry changes which
        // middleware sees an action before others. When media is null the last argument is null
        // and no media middleware is built.
        compose(
            loggingMiddleware(storeApi, storeLogger),
            exceptionHandlerMiddleware(storeApi, storeLogger),
            socketEventParseMiddleware(storeApi, logger.withTopic(Topic.Ws.EventParser)),
            SocketConnectionMiddleware(storeApi, socket, logger.withTopic(Topic.Ws.Connection)),
            httpActionMiddleware(storeApi, http, logger.withTopic(Topic.Http.Middleware)),
            SocketEmitMiddleware(storeApi, socket, logger.withTopic(Topic.Ws.EventEmit)),
            CallbackMiddleware(storeApi, logger.withTopic(Topic.Store.Callback)),
            SessionMiddleware(storeApi, storeLogger),
            media?.let { mediaActionMiddleware(storeApi, it, logger.withTopic(Topic.Media.Middleware)) }
        )
    }

    // Six reducers are registered, each with its own Reducer topic.
    store.setReducers(
        listOf<Reducer<*>>(
            CallReducer(logger.withTopic(Topic.Reducer.Call)),
            InviteReducer(logger.withTopic(Topic.Reducer.Invite)),
            SessionReducer(logger.withTopic(Topic.Reducer.Session)),
            ConfigReducer(logger.withTopic(Topic.Reducer.Config)),
            RemoteEventReducer(logger.withTopic(Topic.Reducer.RemoteEvent)),
            MediaEventReducer(logger.withTopic(Topic.Reducer.MediaEvent))
        )
    )

    return store
}

/*
 * Assembles a client from a socket client, an HTTP client, an optional media client and a logger
 * adapter. Builder wraps the transports in logging decorators and either reuses an injected Store
 * or builds one through getStoreWithReducersAndMiddleware. It then creates one implementation per
 * API area on that same store. The session, voice, push, conversation and chat implementations get
 * logging wrappers, while one unwrapped EventAPIImpl is shared by voice, chat and the client
 * itself. The logger must be set before socket or http, and socket and http must be set before
 * build unless a store was injected.
 */
package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.api.ChatAPI
import com.solvidor.clientcore.core.api.ChatAPIImpl
import com.solvidor.clientcore.core.api.ConversationAPI
import com.solvidor.clientcore.core.api.ConversationAPIImpl
import com.solvidor.clientcore.core.api.EventAPI
import com.solvidor.clientcore.core.api.EventAPIImpl
import com.solvidor.clientcore.core.api.PushAPI
import com.solvidor.clientcore.core.api.PushAPIImpl
import com.solvidor.clientcore.core.api.SessionAPI
import com.solvidor.clientcore.core.api.SessionAPIImpl
import com.solvidor.clientcore.core.api.VoiceAPIImpl
import com.solvidor.clientcore.core.logging.ChatAPILogger
import com.solvidor.clientcore.core.logging.ConversationAPILogger
import com.solvidor.clientcore.core.logging.HTTPClientLogger
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.MediaClientLogger
import com.solvidor.clientcore.core.logging.PushAPILogger
import com.solvidor.clientcore.core.logging.SessionAPILogger
import com.solvidor.clientcore.core.logging.SocketClientLogger
import com.solvidor.clientcore.core.logging.VoiceAPILogger
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.middlewares.CallbackMiddleware
import com.solvidor.clientcore.core.middlewares.exceptionHandlerMiddleware
import com.solvidor.clientcore.core.middlewares.loggingMiddleware
import com.solvidor.clientcore.core.middlewares.SessionMiddleware
import com.solvidor.clientcore.core.middlewares.http.httpActionMiddleware
import com.solvidor.clientcore.core.middlewares.media.mediaActionMiddleware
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
import com.solvidor.clientcore.redux.compose

/**
 * Exposes session, event, push, conversation and chat calls plus raw dispatch; VoiceAPI is not
 * among its supertypes.
 */
interface CoreClient : SessionAPI, EventAPI, PushAPI, ConversationAPI, ChatAPI {

    fun dispatch(action: Action<*>)

    /**
     * Lets callers dispatch an Actionable without building the Action themselves, since the
     * implementation does the wrapping.
     */
    fun dispatch(actionable: Actionable)

    class Builder {
        // Stays null unless the internal store setter is used, in which case build reuses it and
        // never reads socket, http or media.
        private var store: Store? = null
        // Read by socket, http and build, so it must be assigned first; reading a lateinit before
        // assignment throws UninitializedPropertyAccessException.
        private lateinit var logger: LoggerAdapter
        // Assigned only through build(media); the plain build passes null for it and so null in
        // place of the media middleware.
        private var media: MediaClient? = null
        private lateinit var http: HTTPClient
        // Like http, this is read by build only when no store was injected.
        private lateinit var socket: SocketClient

        fun logger(adapter: LoggerAdapter) = apply {
            this.logger = adapter
        }

        fun socket(client: SocketClient) = apply {
            // Wraps the client with the current logger, so calling this before logger fails on the
            // uninitialized logger.
            this.socket = SocketClientLogger(client, logger)
        }

        fun http(client: HTTPClient) = apply {
            // Same ordering rule as socket: the logger must already be set.
            this.http = HTTPClientLogger(client, logger)
        }

        // Private, so a media client can only be supplied through build(media).
        private fun media(client: MediaClient) = apply {
            this.media = MediaClientLogger(client, logger)
        }

        // Internal hook for a prebuilt store, which makes build skip the store setup that would
        // read socket and http.
        internal fun store(store: Store) = apply {
            this.store = store
        }

        // Stores the wrapped media client before building, so the store's middleware chain gets a
        // media entry.
        fun build(media: MediaClient): CoreClientWithMedia {
            this.media(media)
            // The cast holds because build always returns a CoreClientImpl, which implements
            // CoreClientWithMedia.
            return this.build() as CoreClientWithMedia
        }

        // Each call creates fresh API objects; with an injected store, every client built this way
        // shares that one store.
        fun build(): CoreClient {
            // Initialize the store with required middleware and reducers
            val store = this.store ?: getStoreWithReducersAndMiddleware(
                    socket = socket,
                    http = http,
                    media = media,
                    logger = logger
            )

            // Initialize all components with the store
            val eventAPIImpl = EventAPIImpl(store)
            // This unwrapped instance is also handed to PushAPIImpl below, so session calls made
            // from push code skip SessionAPILogger.
            val sessionAPIImpl = SessionAPIImpl(store, logger)
            // VoiceAPIImpl and ChatAPIImpl receive the same EventAPIImpl instance that the client
            // exposes through onEvent.
            val voiceAPIImpl = VoiceAPIImpl(store, eventAPIImpl, logger)
            val pushAPIImpl = PushAPIImpl(store, sessionAPIImpl)
            val conversationAPIImpl = ConversationAPIImpl(store)
            val chatAPIImpl = ChatAPIImpl(store, eventAPIImpl)

            // Wrap API implementations with logging
            val sessionAPILogger = SessionAPILogger(sessionAPIImpl, logger)
            // EventAPIImpl gets no logging wrapper and reaches CoreClientImpl as is.
            val voiceAPILogger = VoiceAPILogger(voiceAPIImpl, logger)
            val pushAPILogger = PushAPILogger(pushAPIImpl, logger)
            val conversationAPILogger = ConversationAPILogger(conversationAPIImpl, logger)
            val chatAPILogger = ChatAPILogger(chatAPIImpl, logger)

            // Create and return the core client implementation
            return CoreClientImpl(
                    store = store,
                    eventAPI = eventAPIImpl,
                    sessionAPI = sessionAPILogger,
                    voiceAPI = voiceAPILogger,
                    pushAPI = pushAPILogger,
                    conversationAPI = conversationAPILogger,
                    chatAPI = chatAPILogger
            )
        }
    }
}

/**
 * Creates a new Store, installs the middleware chain and the reducer list, and returns it; each
 * component's logger is derived from the adapter with its own topic.
 */
internal fun getStoreWithReducersAndMiddleware(
    socket: SocketClient,
    http: HTTPClient,
    media: MediaClient?,
    logger: LoggerAdapter
): Store {
    val store = Store()

    // The lambda receives the store's API handle, and every middleware is built with it.
    store.setMiddleware { storeApi ->
        val storeLogger = logger.withTopic(Topic.Store.Action)
        // The middlewares go to compose in the listed order. Logging, exception handling and
        // session share the Store.Action logger. The media entry is null when no media client was
        // given.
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

    // Six reducers, each with its own topic logger; the star projection lets reducers with
    // different type arguments share one list.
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

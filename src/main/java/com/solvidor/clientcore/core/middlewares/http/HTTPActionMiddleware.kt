/*
 * Turns API request actions into HTTP calls and feeds the results back into the store as actions.
 * Actions whose body is not an ApiRequest pass straight to next, and a SessionSuccessEvent also
 * clears the HTTP client after next has run. For a request, the base URL comes from config state
 * by endpoint kind and the bearer token from session state, unless an UpdateSessionRequest
 * supplies its own. The request action reaches next before it is sent. The callback then
 * dispatches a decoded response, or an error action built from the original action, and a
 * CallbackAction when the action's meta carries a callback.
 */
package com.solvidor.clientcore.core.middlewares.http

import com.solvidor.clientcore.core.actions.ApiRequest
import com.solvidor.clientcore.core.actions.ApiResponse
import com.solvidor.clientcore.core.actions.RTCStatsReportRequest
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.UpdateSessionRequest
import com.solvidor.clientcore.core.api.errors.AuthorizationError
import com.solvidor.clientcore.core.api.errors.ParsingException
import com.solvidor.clientcore.core.api.errors.ServiceNotAvailable
import com.solvidor.clientcore.core.api.errors.ServiceTempNotAvailable
import com.solvidor.clientcore.core.api.errors.UnexpectedNullValue
import com.solvidor.clientcore.core.api.errors.UnsanitizedInputError
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.core.middlewares.CallbackAction
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.utils.maskAuthHeader
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

/**
 * Shared by request encoding, response decoding and CSError parsing: unknown response keys are
 * ignored, default-valued properties are written, and null properties are left out of the JSON.
 */
@OptIn(ExperimentalSerializationApi::class)
val httpMiddlewareSerializer = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    explicitNulls = false
}

/**
 * Curried middleware: bound to store, client and logger, then to next, then called per action;
 * every branch returns whatever next returned.
 */
fun httpActionMiddleware(
    store: Store,
    http: HTTPClient,
    logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<out Actionable> = {
    next ->
    { action: Action<*> ->
        logger.v(action) { "" }

        // A missing session id becomes an empty string and is passed to encode.
        val state = store.getState(SessionReducer::class) as SessionState
        val sessionId = state.sessionStatus.value.id ?: ""
        when {
            // next runs before clear, so reducers handle the success event before the client is
            // reset.
            action.body is SessionSuccessEvent -> {
                val result = next(action)
                http.clear()
                result
            }
            action.body !is ApiRequest -> next(action)
            else -> {
                val baseUrl: String = when ((action.body as ApiRequest).path) {
                    // ENDPOINTS THAT USE WSHOST
                    is CapiEndpoints -> (store.getState(ConfigReducer::class) as ConfigState).wsHost
                        ?.replace("wss", "https") ?: ""
                    // ENDPOINTS THAT USE HTTPHOST
                    is CSEndPoints -> (store.getState(ConfigReducer::class) as ConfigState).httpHost ?: ""
                    // ENDPOINTS THAT USE RTCSTATSHOST
                    is RtcStatsEndpoints -> (store.getState(ConfigReducer::class) as ConfigState).rtcStatsHost ?: ""
                    else -> ""
                }

                val eventUrl = baseUrl

                val token = (store.getState(SessionReducer::class) as SessionState).token
                // An UpdateSessionRequest authorizes with the token it carries rather than the one
                // in session state.
                val bearerToken =
                    if (action.body is UpdateSessionRequest) (action.body as UpdateSessionRequest).token else token

                val rtcReportStats = action.body is RTCStatsReportRequest

                val standardHeaders = mapOf(
                    "Authorization" to "bearer $bearerToken",
                    "Content-Type" to "application/json"
                )
                val rtcStatsHeaders = mapOf(
                    "Content-Type" to "application/json"
                )

                // RTC stats requests send no Authorization header.
                val headers = if (rtcReportStats) rtcStatsHeaders else standardHeaders

                // HTTPClient calls this with the transport error or the response; a transport
                // error is forwarded unchanged.
                val callback: (HTTPClientError?, HTTPClientResponse?) -> Unit = { error, response ->

                    var mutableError: Exception? = error

                    logger.d { "Callback RESPONSE --> $response" }

                    if (error == null) {
                        // Order matters: 503 maps to ServiceTempNotAvailable before the general
                        // check, so 502 gives ServiceNotAvailable(502); 401 is caught before other
                        // 4xx codes; any status below 400 counts as success.
                        when {
                            response == null -> mutableError = UnexpectedNullValue()
                            response.statusCode == 503 -> mutableError = ServiceTempNotAvailable()
                            response.statusCode >= 500 -> mutableError = ServiceNotAvailable(response.statusCode)
                            response.statusCode == 401 -> mutableError = AuthorizationError(response.body)
                            response.statusCode >= 400 -> {
                                // CSError returns null for a missing or unparseable body, so a
                                // ParsingException is used instead.
                                mutableError = CSError(response) ?: ParsingException(Exception("CSErrorParsing"))
                            }
                            else -> {
                                // A successful response with no body dispatches nothing and does
                                // not invoke the callback.
                                if (response.body != null) {
                                    try {
                                        // Any exception from decoding or from the dispatches below
                                        // becomes a ParsingException.
                                        val decoded : ApiResponse = (action.body as ApiRequest).decode(response.body, httpMiddlewareSerializer)
                                        // Only entityId is copied from the request's meta; the
                                        // callback is delivered separately through a
                                        // CallbackAction.
                                        val dispatchedAction = Action(
                                            decoded,
                                            meta = ActionMeta(entityId = action.meta.entityId)
                                        )
                                        store.dispatch(dispatchedAction)

                                        val callback = action.meta.callback
                                        callback?.let {
                                            val callbackAction = Action(CallbackAction(it, decoded))
                                            store.dispatch(callbackAction)
                                        }
                                        mutableError = null
                                    } catch (ss : Exception) {
                                        mutableError = ParsingException(ss)
                                    }
                                } else {
                                    mutableError = null
                                }
                            }
                        }
                    }

                    mutableError?.let { callbackError ->
                        logger.e { "Callback ERROR --> $callbackError" }
                        // The error action is built from the original request action.
                        val errorAction = Action.fromException(callbackError, action)
                        store.dispatch(errorAction)

                        val callback = action.meta.callback
                        callback?.let {
                            val callbackAction = Action(CallbackAction(it, callbackError))
                            store.dispatch(callbackAction)
                        }
                    }
                }

                // Runs before sending, so reducers see the request before any response action.
                val result = next(action)

                try {
                    // Request is sanitized
                    if ((action.body as ApiRequest).isSanitized()) {
                        val verb = (action.body as ApiRequest).verb
                        // Entries with null or empty values are dropped, e.g. {a="1", b=""} gives
                        // "a=1"; a null map or no remaining entries leaves the URL without a
                        // query.
                        val query =
                            (action.body as ApiRequest).queryParams()
                                ?.filterValues { !it.isNullOrEmpty() }
                                ?.map { "${it.key}=${it.value}" }
                                ?.joinToString("&")
                        val fullPath = eventUrl + (action.body as ApiRequest).path.url() + if (!query.isNullOrEmpty()) "?$query" else ""

                        val httpRequest = (action.body as ApiRequest).encode(
                            httpMiddlewareSerializer,
                            sessionId
                        )
                        // The Authorization header is masked before logging.
                        logger.d { "REQUEST --> $verb $fullPath\n headers:${headers.maskAuthHeader()}\n body:$httpRequest" }

                        http.request(verb, fullPath, headers, httpRequest, callback)
                    } else {
                        logger.e { "Request is not sanitized" }
                        val error = UnsanitizedInputError()
                        val errorAction = Action.fromException(error, action)
                        store.dispatch(errorAction)
                        val callback = action.meta.callback
                        callback?.let {
                            val callbackAction = Action(CallbackAction(it, error))
                            store.dispatch(callbackAction)
                        }
                    }
                } catch (error: Exception) {
                    // Errors thrown while encoding or sending are dispatched here, then the
                    // request's callback gets the same error.
                    logger.e { "ERROR --> $error" }
                    val errorAction = Action.fromException(error, action)
                    store.dispatch(errorAction)
                    val callback = action.meta.callback
                    callback?.let {
                        val callbackAction = Action(CallbackAction(it, error))
                        store.dispatch(callbackAction)
                    }
                }
                // The result of next is returned whatever the HTTP outcome, which arrives later
                // through the callback.
                result
            }
        }
    }
}

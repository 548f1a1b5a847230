/*
 * Defines a closed, two-level set of log topics. Each topic has a group name shared by its
 * siblings and a tag that is unique within that group. The constructor is private and the class is
 * sealed, so only the nested objects below can exist and callers can match on them exhaustively.
 * The companion gathers the objects into per-area lists for choosing which topics to enable.
 */
package com.solvidor.clientcore.core.logging

/**
 * name identifies the area and tag identifies the component; for example, Ws.EventParser has name
 * "websocket" and tag "event-parser".
 */
sealed class Topic private constructor(
    val name: String,
    val tag: String
) {
    sealed class Http(tag: String) : Topic("http", tag) {
        object Client : Http("client")
        object Middleware : Http("middleware")
    }

    sealed class Ws(tag: String) : Topic("websocket", tag) {
        object Client : Ws("client")
        object Middleware : Ws("middleware")
        object EventParser : Ws("event-parser")
        object EventEmit : Ws("event-emitter")
        object Connection : Ws("connection")
    }

    sealed class Media(tag: String) : Topic("media", tag) {
        object Client : Media("client")
        object Middleware : Media("middleware")
        object WebRtc : Media("webrtc")
    }

    sealed class Api(tag: String) : Topic("api", tag) {
        object Session : Api("session")
        object Voice : Api("voice")
        object Chat : Api("chat")
        object Conversation : Api("conversation")
        object Push : Api("push")
    }

    sealed class Store(tag: String) : Topic("store", tag) {
        object Action : Store("action")
        object Callback : Store("callback")
    }

    sealed class Reducer(tag: String) : Topic("reducer", tag) {
        object Session : Reducer("session")
        object Config : Reducer("config")
        object Call : Reducer("call")
        object Invite : Reducer("invite")
        object RemoteEvent : Reducer("remote-event")
        object MediaEvent : Reducer("media-event")
    }

    companion object {
        val HTTP = listOf(Http.Client, Http.Middleware)
        val WS = listOf(Ws.Client, Ws.Middleware, Ws.EventParser, Ws.EventEmit, Ws.Connection)
        val MEDIA = listOf(Media.Client, Media.Middleware)
        val API = listOf(Api.Session, Api.Voice, Api.Chat, Api.Conversation, Api.Push)
        val STORE = listOf(Store.Action, Store.Callback)
        val REDUCER = listOf(Reducer.Call, Reducer.Invite, Reducer.Session, Reducer.Config, Reducer.RemoteEvent, Reducer.MediaEvent)
        /**
         * DEFAULT holds the six group lists themselves rather than a flattened list of topics.
         */
        val DEFAULT = listOf(HTTP, WS, MEDIA, API, STORE, REDUCER)
        /**
         * Media.WebRtc is left out of MEDIA and therefore out of DEFAULT, so this list is the only
         * companion list that contains it.
         */
        val WEBRTC = listOf(Media.WebRtc)
    }
}

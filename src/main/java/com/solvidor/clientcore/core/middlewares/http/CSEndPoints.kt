/*
 * Builds the relative request paths for the client's REST calls: each subclass stores the ids a
 * path needs plus an API version, and its url() interpolates them into a path starting with "/".
 * No host or query string is added here, and ids are inserted as given with no encoding. Because
 * the class is sealed, a `when` over an endpoint must handle every subclass listed here.
 */
package com.solvidor.clientcore.core.middlewares.http

sealed class CSEndPoints : HttpEndpoints {

    /**
     * Example: Conversation("c1").url() gives "/v0.3/conversations/c1"; passing version = "v1"
     * would give "/v1/conversations/c1". Every other subclass uses the same version default and
     * prefix pattern.
     */
    data class Conversation(val cid: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}"
    }

    data class ConversationEvent(val cid: String,val eventId: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}/events/${eventId}"
    }

    data class ConversationEvents(val cid: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}/events"
    }

    /**
     * Unlike its siblings this is not a data class, so two instances with equal fields are not
     * equal and get no generated toString or copy.
     */
    class ConversationLegs(val cid: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}/legs"
    }

    data class ConversationMember(val cid: String, val mid: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}/members/${mid}"
    }

    data class ConversationMemberMe(val cid: String, val version:String = "v0.3") : CSEndPoints() {
        /**
         * The last segment is the literal "me" rather than a member id, so only the conversation
         * id is needed.
         */
        override fun url() = "/${version}/conversations/${cid}/members/me"
    }

    data class ConversationMembers(val cid: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}/members"
    }

    data class Conversations(val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/conversations"
    }

    data class Devices(val deviceId: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/devices/${deviceId}"
    }

    data class Knocker(val knockingId: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/knocking/${knockingId}"
    }

    data class Knockers(val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/knocking"
    }

    data class Leg(val legId: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/legs/${legId}"
    }

    data class Legs(val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/legs"
    }

    data class RTCAnswer(val cid: String, val rtc_id: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}/rtc/${rtc_id}/answer"
    }

    data class RtcNew(val cid: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}/rtc"
    }

    /**
     * Shares the rtc path shape of RTCAnswer but ends in "offer": RtcReconnect("c1", "r9") gives
     * "/v0.3/conversations/c1/rtc/r9/offer".
     */
    data class RtcReconnect(val cid: String, val reconnectRtcId: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/conversations/${cid}/rtc/${reconnectRtcId}/offer"
    }

    /**
     * This is the only endpoint whose version defaults to "v0.2"; the others default to "v0.3".
     */
    data class Sessions(val sessionId: String, val version:String = "v0.2") : CSEndPoints() {
        override fun url() = "/${version}/sessions/${sessionId}"
    }

    data class User(val userIdOrName: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/users/${userIdOrName}"
    }

    data class UserConversations(val uid: String, val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/users/${uid}/conversations"
    }

    data class Users(val version:String = "v0.3") : CSEndPoints() {
        override fun url() = "/${version}/users"
    }
}

/*
 * Builds a PUT to the Devices endpoint for deviceId that registers an Android push token, then
 * decodes the server's reply as UpdateDevice. The JSON request body is assembled in encode from
 * the nested serializable classes declared below.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class UpdateDeviceRequestAndroid(
    val deviceId:String,
    val pushToken:String
) : ApiRequest {
    val type = "android"
    override val path: CSEndPoints = CSEndPoints.Devices(deviceId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.PUT
    @kotlinx.serialization.Serializable
    data class PushTokenBody (val token:String)
    @kotlinx.serialization.Serializable
    data class PushToken(val push:PushTokenBody)
    @kotlinx.serialization.Serializable
    class PushBody(val device_type:String, val device_push_ttl:Int, val tokens:PushToken)

    override fun encode(encoder: Json, originatingSessionId:String): String {
       /**
        * The nesting yields JSON shaped like
        * {"device_type":"android","device_push_ttl":0,"tokens":{"push":{"token":pushToken}}}; the
        * TTL is always sent as 0.
        */
       return encoder.encodeToString(PushBody(type, 0, PushToken(PushTokenBody(pushToken))))
    }
    override fun decode(data: String, decoder: Json): ApiResponse {
        // Throws if the reply has no device_type, because UpdateDevice gives that field no
        // default.
        return  decoder.decodeFromString<UpdateDevice>(data)
    }
}

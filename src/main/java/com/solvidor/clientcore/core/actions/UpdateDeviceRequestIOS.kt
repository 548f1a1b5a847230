/*
 * Builds the PUT request that updates an iOS device record at the Devices endpoint for deviceId,
 * and decodes the reply as UpdateDevice. encode picks one of six serializable body shapes based on
 * which of pushToken and voipToken are set and whether isSandbox is true. Every shape carries
 * device type "ios", a push TTL of 0 and a tokens object.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class UpdateDeviceRequestIOS(
    val deviceId: String,
    val pushToken: String?,
    val bundleId: String?,
    val isSandbox: Boolean?,
    val voipToken: String?
): ApiRequest {
    /**
     * Computed once at construction, so the endpoint always follows the deviceId given then.
     */
    override val path: CSEndPoints = CSEndPoints.Devices(deviceId)
    override val verb = HTTPClient.HTTPMethod.PUT
    /**
     * Sent as device_type in every body that encode builds.
     */
    val type = "ios"

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<UpdateDevice>(data)
    }

    @Suppress("CyclomaticComplexMethod")
    override fun encode(encoder: Json, originatingSessionId: String): String {
        // Only true selects "sandbox"; false and null both leave env null, which picks a body
        // shape without an environment field.
        val env = if (isSandbox == true) "sandbox" else null

        // The branches cover push only, VoIP only, then both; when neither token is set, none
        // match and the body is an empty string.
        return if (pushToken != null && voipToken == null) {
            val body = PushTokenBody(pushToken, bundleId)
            if (env != null) {
                encoder.encodeToString(PushBodyWithEnv(type, 0, PushTokens(body), env))
            } else {
                encoder.encodeToString(PushBody(type, 0, PushTokens(body)))
            }

        } else if (pushToken == null && voipToken != null) {
            // The VoIP bundle id is the bundle id with ".voip" appended, so "com.example.app"
            // becomes "com.example.app.voip". A null bundleId stays null.
            val body = VoipTokenBody(voipToken, bundleId?.let { "$it.voip" })
            if (env != null) {
                encoder.encodeToString(VoipBodyWithEnv(type, 0, VoipTokens(body), env))
            } else {
                encoder.encodeToString(VoipBody(type, 0, VoipTokens(body)))
            }
        } else if (pushToken != null && voipToken != null) {
            // The push entry keeps the plain bundle id while the VoIP entry gets the suffixed one,
            // and both go into one Tokens object.
            val body = PushTokenBody(pushToken, bundleId)
            val body2 = VoipTokenBody(voipToken, bundleId?.let { "$it.voip" })

            if (env != null) {
                encoder.encodeToString(VoipAndPushBodyWithEnv(type, 0, Tokens(body, body2), env))
            } else {
                encoder.encodeToString(VoipAndPushBody(type, 0, Tokens(body, body2)))
            }
        } else ""
    }

    @Serializable
    data class Tokens(
        val push: PushTokenBody?,
        val voip: VoipTokenBody?
    )

    @Serializable
    class VoipAndPushBody(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: Tokens
    )

    @Serializable
    class VoipAndPushBodyWithEnv(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: Tokens,
        val device_push_environment: String?
    )


    @Serializable
     data class PushTokenBody(
        val token: String,
        val bundle_id: String?
    )

    @Serializable
    data class PushTokens(
        val push: PushTokenBody?,
    )

    @Serializable
    class PushBody(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: PushTokens
    )

    /**
     * Unlike the VoIP and combined variants, this environment field is non-null; encode only
     * builds it when env is "sandbox".
     */
    @Serializable
    class PushBodyWithEnv(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: PushTokens,
        val device_push_environment: String
    )

    @Serializable
    data class VoipTokenBody(
        val token: String,
        val bundle_id: String?
    )

    @Serializable
    data class VoipTokens(
        val voip: VoipTokenBody?,
    )

    @Serializable
    class VoipBody(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: VoipTokens
    )

    @Serializable
    class VoipBodyWithEnv(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: VoipTokens,
        val device_push_environment: String?
    )
}

/*
 * Decodes the middle, payload part of a dot-separated token into a UnifiedJwt and returns it in
 * Result2. The caller gets back the external id and the optional expiry. Any failure while
 * splitting, decoding or reading the JSON is caught and returned as Result2.Failure instead of
 * being thrown.
 */
package app.user2

import app.result.Result2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64

sealed class Jwt {
    abstract val externalId: String
    abstract val exp: Long?

    class JwtParser {
        // Lenient parsing, with unknown keys ignored, means a payload carrying extra claims still
        // decodes as long as external_id is present.
        private val json = Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
            explicitNulls = false
            isLenient = true
        }

        fun parse(jwt: String): Result2<Jwt> {
            return try {
                val split = jwt.split('.')
                // A token with no dot throws an index error here, which the catch below turns into
                // Failure.
                val encodedJwtBody = split[1]

                // A payload that is not valid Base64 is parsed as empty text
                val jwtBody = encodedJwtBody.decodeBase64()?.string(Charsets.UTF_8) ?: ""

                // Empty or malformed text, or a payload without external_id, makes decoding throw,
                // so the result is Failure.
                val unifiedJwt = json.decodeFromString(UnifiedJwt.serializer(), jwtBody)

                Result2.Success(unifiedJwt)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
    }

    @Serializable
    @SerialName("zendesk.conversationkit.android.internal.user.Jwt.Unified")
    class UnifiedJwt(
        @SerialName("external_id")
        override val externalId: String,
        override val exp: Long?
    ) : Jwt()
}

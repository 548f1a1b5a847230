/*
 * Takes the second dot-separated segment of a token, base64-decodes it to UTF-8 JSON and
 * deserializes it into a campaign with its messages. Parse failures are logged and give null.
 */
package solsavel

import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import logging.Logger
import okio.ByteString.Companion.decodeBase64

internal class ProactiveMessageJwtDecoder @Inject constructor(
    private val json: Json
) {
    fun decode(jwt: String): ProactiveMessageResponse? {
        // The payload is the second dot-separated part of the token
        val body = jwt.split('.')[1]

        // Null when the segment is not valid base64. The empty-string fallback below then fails to
        // parse, so the method returns null.
        val decodedBody = body.decodeBase64()?.string(Charsets.UTF_8)

        return try {
            json.decodeFromString<ProactiveMessageResponse>(decodedBody ?: "")
        } catch (exception: SerializationException) {
            Logger.e(TAG, exception.message)
            null
        }
    }

    companion object {
        private const val TAG = "ProactiveMessageJwtDecoder"
    }
}

/*
 * Base for protocol messages that write their shared header fields to JSON. Subclasses extend
 * toJson with their own fields and say whether they are challenges.
 */
package app.message

import atd.e.MessageType
import app.request.JsonConvertible
import atd.u0.StringDecoder
import org.json.JSONObject
import java.util.Locale

abstract class BaseMessage(
        val messageType: MessageType,
        val serverTransactionId: String?,
        val sdkTransactionId: String?,
        val deviceInfo: String?,
        val  messageVersion: String?,
        val  optionalData : String?
) : JsonConvertible {

    /**
     * Retry counter written into every serialised message, so set it before calling toJson.
     */
    var attempt = 0

    /**
     * JSONObject.put with a null value stores nothing, so null header fields are absent from the
     * output.
     */
    override fun toJson(): JSONObject {
            return JSONObject().apply {
            put(StringDecoder.decode(-909891209268279L), messageType.value)
            put(StringDecoder.decode(-909942748875831L), serverTransactionId)
            put(StringDecoder.decode(-910007173385271L), sdkTransactionId)
            put(StringDecoder.decode(-910097367698487L), deviceInfo)
            put(StringDecoder.decode(-910144612338743L), messageVersion)
            // Formatting with Locale.ROOT keeps the attempt text the same whatever the device
            // locale.
            put(StringDecoder.decode(-910191856978999L), String.format(
                    Locale.ROOT,
                StringDecoder.decode(-910256281488439L),
                attempt
            ));
            putOpt(StringDecoder.decode(-910406605343799L), optionalData);
        }
    }

    /**
     * Lets callers tell challenge requests from other messages without type checks.
     */
    abstract fun isChallenge(): Boolean

    companion object {
        private val labelB = StringDecoder.decode(-910505389591607L)
        private val labelC = StringDecoder.decode(-910556929199159L)
        private val labelD = StringDecoder.decode(-910621353708599L)
        private val labelE = StringDecoder.decode(-910711548021815L)
        private val labelF = StringDecoder.decode(-910758792662071L)
        private val labelG = StringDecoder.decode(-910806037302327L)
        private val labelH = StringDecoder.decode(-910870461811767L)

    }
}

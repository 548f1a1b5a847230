/*
 * Challenge request message that adds transaction data, the SDK reference number and, for one
 * protocol version, an extension entry to the base JSON. The extensions are chosen once in the
 * constructor. toJson decides on each call whether the transaction data is merged in or reduced to
 * a flag.
 */
package app.message

import protocol.message.FormField
import protocol.message.ResultMessage
import atd.e.MessageType
import app.request.RequestHeaders
import atd.u0.StringDecoder
import com.adyen.threeds2.internal.ProtocolVersion
import org.json.JSONArray
import org.json.JSONObject

class ChallengeRequest @JvmOverloads constructor(
        serverTransactionId: String?,
        sdkTransactionId: String?,
        deviceInfo: String?,
        messageVersion: String?,
        optionalData: String?,
        val transactionData: FormField<*>? = null,
        private val sdkReferenceNumber: String? = null
) : BaseMessage(
        MessageType.CHALLENGE_REQUEST,
        serverTransactionId,
        sdkTransactionId,
        deviceInfo,
        messageVersion,
        optionalData
) {

    private val extensions: MutableMap<String, ExtensionElement> = mutableMapOf()

    init {
        if (supportsProtocol(ProtocolVersion.V2_2_0)) {
            // A transactionData that is not a ResultMessage becomes null here, so the extension is
            // still added but its two value fields are left out.
            extensions[StringDecoder.decode(-907941294115895L)] = buildExtension(transactionData as? ResultMessage)
        }
    }

    override fun toJson(): JSONObject {
        // This is a var because the merge branch replaces the base object with whatever mergeJson
        // returns. The flag branch keeps the same object, since put returns it.
        var json = super.toJson()
        transactionData
                ?.run {
                    // Protocols 2.1.0 and 2.2.0 only carry the flag instead of the merged payload
                    json = if (this is ResultMessage) {
                        if ((supportsProtocol(ProtocolVersion.V2_1_0) || supportsProtocol(ProtocolVersion.V2_2_0))) {
                            json.put(StringDecoder.decode(-908005718625335L), ResultMessage.flag)
                        } else
                            RequestHeaders.mergeJson(json, toJson())
                    } else {
                        RequestHeaders.mergeJson(json, toJson())
                    }
                }
        return json
                .apply {
                    putOpt(StringDecoder.decode(-908576949275703L), sdkReferenceNumber)
                    // The extension array is added only when at least one extension exists, so it
                    // is absent unless the constructor added one.
                    extensions.values
                            .fold(JSONArray()) { jsonArray, extension -> jsonArray.put(extension.toJson()) }
                            .takeUnless { array -> array.length() == 0 }
                            ?.let { array -> put(StringDecoder.decode(-908671438556215L), array) }
                }
    }

    override fun isChallenge(): Boolean {
        return true
    }

    /**
     * The resulting JSON nests a second object holding a fixed entry plus the message's primary
     * and optional values. Null values are omitted by put.
     */
    private fun buildExtension(resultMessage: ResultMessage?): ExtensionElement {
        return ExtensionElement(
                StringDecoder.decode(-908920546659383L),
                StringDecoder.decode(-908959201365047L),
                false,
                JSONObject().apply {
                    put(StringDecoder.decode(-909023625874487L), StringDecoder.decode(-909057985612855L))
                    put(StringDecoder.decode(-909075165482039L), JSONObject().apply {
                        put(StringDecoder.decode(-908744453000247L), StringDecoder.decode(-908800287575095L))
                        put(StringDecoder.decode(-908813172476983L), resultMessage?.getPrimaryValue())
                        put(StringDecoder.decode(-908864712084535L), resultMessage?.getOptionalValue())
                    })
                }
        )
    }

    private fun supportsProtocol(protocol: ProtocolVersion): Boolean {
        return protocol.version == serverTransactionId
    }

    companion object {
        private val label = StringDecoder.decode(-909135295024183L)
    }
}

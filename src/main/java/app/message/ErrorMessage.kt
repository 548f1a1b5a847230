/*
 * Error message that adds error code details and extra error info to the base header JSON. It is
 * never a challenge.
 */
package app.message

import atd.e.ErrorCode
import atd.e.MessageType
import atd.u0.StringDecoder
import org.json.JSONObject

class ErrorMessage(
        serverTransactionId: String?,
        sdkTransactionId: String?,
        deviceInfo: String?,
        messageVersion: String?,
        optionalData: String?,
        private val errorDetails: ErrorCode?,
        private val errorInfo: String?
) : BaseMessage(
        MessageType.ERROR,
        serverTransactionId,
        sdkTransactionId,
        deviceInfo,
        messageVersion,
        optionalData
) {

    override fun toJson(): JSONObject {
        // Builds on the base header JSON, so every base field, including attempt, is kept.
        return super.toJson().apply {
            // All four detail fields come from errorDetails, so a null errorDetails leaves every
            // one of them out of the JSON, just as a null errorInfo is left out.
            put(StringDecoder.decode(-909229784304695L), errorDetails?.getCode())
            put(StringDecoder.decode(-909272733977655L), errorDetails?.getDescription())
            put(StringDecoder.decode(-909337158487095L), errorDetails?.getDetail())
            put(StringDecoder.decode(-909410172931127L), errorDetails?.getComponent())
            put(StringDecoder.decode(-909483187375159L), errorInfo)
        }
    }

    override fun isChallenge(): Boolean {
        return false
    }

    companion object {
        private val labelQ = StringDecoder.decode(-909534726982711L)
        private val labelR = StringDecoder.decode(-909577676655671L)
        private val labelS = StringDecoder.decode(-909642101165111L)
        private val labelT = StringDecoder.decode(-909715115609143L)
        private val labelU = StringDecoder.decode(-909788130053175L)

    }
}

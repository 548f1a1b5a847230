/*
 * Collects device information results into one JSON payload, tags it with the SDK variant and any
 * warning IDs, and hands it out as a DeviceDataState. The payload is built once at construction.
 * resolveState checks the requested variant before returning the payload. clearData strips entries
 * and drops the reference, so later calls report the data as missing.
 */
package app.device

import app.info.InfoResult
import atd.u0.StringDecoder
import com.adyen.threeds2.Warning
import org.json.JSONArray
import org.json.JSONObject

class DeviceData(warnings: List<Warning>, infoMap: Map<String, InfoResult>, private val sdkKey: SdkVariant) {

    /**
     * Null only after clearData. The sdk value is always added, while the warnings array is added
     * only when at least one warning exists.
     */
    private var deviceDataJson: JSONObject? = buildPayloadMap(infoMap)
            .apply {
                put(StringDecoder.decode(-911171109522487L), sdkKey.value)
                buildWarningArray(warnings).takeIf { it.length() > 0 }?.let { put(StringDecoder.decode(-911183994424375L), it) }
            }
    
    /**
     * The variant check comes first, so a mismatch is reported even after the data was cleared.
     */
    fun resolveState(variant: SdkVariant): DeviceDataState =
            if (variant != sdkKey) DeviceDataState.MismatchFailure
            else deviceDataJson?.let { DeviceDataState.Success(it) } ?: DeviceDataState.MissingFailure

    fun clearData() {
        // Success hands out this same object, so removing keys here also changes a payload that a
        // caller already holds.
        deviceDataJson?.run {
            remove(StringDecoder.decode(-911248418933815L))
            remove(StringDecoder.decode(-911261303835703L))
            remove(StringDecoder.decode(-911274188737591L))
            remove(StringDecoder.decode(-911287073639479L))
            deviceDataJson = null
        }
    }

    private fun buildWarningArray(warnings: List<Warning>): JSONArray =
            warnings.fold(JSONArray()) { jsonArray, warning ->
                jsonArray.put(warning.getID())
            }

    /**
     * EmptyResult payloads go to the raw object and other results to the collapsed one. Each
     * object is added only when non-empty, so an empty map yields an empty JSON object.
     */
    private fun buildPayloadMap(result: Map<String, InfoResult>): JSONObject = result.entries.fold(JSONObject() to JSONObject()) { (rawFeaturePayload, collapsedFeaturePayload), (key, value) ->
        rawFeaturePayload to collapsedFeaturePayload.also {
            when (value) {
                is InfoResult.EmptyResult -> rawFeaturePayload.put(key, value.getPayload().json)
                is InfoResult.ResultFactory.StringListResult -> collapsedFeaturePayload.put(key, JSONArray(value.values))
                is InfoResult.ResultFactory -> it.put(key, value.toString())
            }
        }
    }.let { (rawPayload, collapsedPayload) ->
        JSONObject().apply {
            collapsedPayload.takeIf { it.length() != 0 }?.let { put(StringDecoder.decode(-911308548475959L), it) }
            rawPayload.takeIf { it.length() != 0 }?.let { put(StringDecoder.decode(-911321433377847L), it) }
        }
    }

    companion object {
        private val labelB = StringDecoder.decode(-911342908214327L)
        private val labelC = StringDecoder.decode(-911355793116215L)
        private val labelD = StringDecoder.decode(-911368678018103L)
        private val labelE = StringDecoder.decode(-911381562919991L)
    }
}

package com.adyen.threeds2.internal.deviceinfo

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import decoding.support.DecoderState

import com.adyen.threeds2.Warning
import com.adyen.threeds2.internal.api.Headers
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Hardware
import com.adyen.threeds2.internal.deviceinfo.parameter.displaymetrics.Density
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.InstallNonMarketApps
import com.adyen.threeds2.internal.util.destroy

import kotlin.math.sign

import org.json.JSONArray
import org.json.JSONObject

/**
 * Class that takes device parameters and warnings as [DeviceParameterResult] and transforms into device data as [JSONObject].
 */
internal class DeviceInformation(
    warnings: List<Warning>,
    deviceParameters: Map<String, DeviceParameterResult>,
    supportedDataVersion: DataVersion,
) {

    /**
     * Nullable because destroy() clears it. After that, getDeviceData returns IllegalState.
     */
    private var deviceData: JSONObject? = null
    private val dataVersion: DataVersion = supportedDataVersion

    init {
        // Once the JSON is built, the caller's map is emptied if it is mutable. The caller should
        // not rely on its contents afterwards.
        this.deviceData = categorize(deviceParameters).apply {
            val uptimeMillis = SystemClock.uptimeMillis()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val scrollFrictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
            put(
                decode(
                    "\u92a6\ucdc2\ua407\u6dc4",
                    1 - uptimeMillis.sign,
                    "\u5475\u5a0f",
                    "\u37f8\ueed0\u053d\u1240",
                    (scrollFrictionSign + 50339).toChar(),
                ).intern(),
                supportedDataVersion.version,
            )

            // Retrieve warnings list and add resulting JSONArray to device data
            val warningIds: JSONArray = warningIds(warnings)
            // The warnings entry is written only when there is at least one warning.
            if (warningIds.length() > 0) {
                put(
                    decode(
                        "\u76e8\ub4c8\uad1c\ua0fd",
                        KeyEvent.normalizeMetaState(0),
                        "\ua0e1\u6c3f",
                        "\u37f8\ueed0\u053d\u1240",
                        (64941 - TextUtils.getOffsetBefore("", 0)).toChar(),
                    ).intern(),
                    warningIds,
                )
            }
        }.also {
            (deviceParameters as? MutableMap<*, *>)?.clear()
        }
    }

    companion object {
        private var keyLong: Long = 0L
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'

        /**
         * The keys must be set before the first decode call, which runs during categorize in the
         * instance init.
         */
        init {
            initDecoderKeys()
        }

        /**
         * Sets the keys used to restore the obfuscated JSON keys.
         */
        @JvmStatic
        fun initDecoderKeys() {
            keyInt = -644335929
            keyChar = '\u36c7'
            keyLong = -3498455194733641409L
        }

        /**
         * Creates a JSON object from a collection of [DeviceParameterResult] objects, grouping successful values
         * and failure codes separately.
         *
         * @param results Collection of [DeviceParameterResult] objects to be categorised.
         */
        private fun categorize(results: Map<String, DeviceParameterResult>): JSONObject {
            val categorizedResults = JSONObject()
            val list = JSONObject()
            // Each key lands in exactly one group: successes go into list and failures into
            // categorizedResults.
            results.forEach { (key, result) ->
                when (result) {
                    is DeviceParameterResult.Success.StringsListValue -> {
                        // This branch stays ahead of the general Success branch so list values
                        // become JSON arrays rather than their toString text.
                        list.put(key, JSONArray(result.value))
                    }
                    is DeviceParameterResult.Success -> {
                        list.put(key, result.toString())
                    }
                    is DeviceParameterResult.Failure -> {
                        // Only the failure reason's code is stored, not the reason itself.
                        categorizedResults.put(key, result.reason.code)
                    }
                }
            }
            val data = JSONObject()
            // Empty groups are left out. An empty input map gives an empty JSONObject.
            if (list.length() != 0) {
                data.put(
                    decode(
                        "\ue532\ude34\ued43\u58bc",
                        ViewConfiguration.getScrollDefaultDelay() shr 16,
                        "\u1331\u02af",
                        "\u37f8\ueed0\u053d\u1240",
                        (KeyEvent.getDeadChar(0, 0) + 48365).toChar(),
                    ).intern(),
                    list,
                )
            }
            if (categorizedResults.length() != 0) {
                data.put(
                    decode(
                        "\u543a\u2678\u3fdd\ub322",
                        KeyEvent.keyCodeFromString(""),
                        "\u8492\ude9a\u5612\u5a15",
                        "\u37f8\ueed0\u053d\u1240",
                        (8768 - SystemClock.elapsedRealtime().sign).toChar(),
                    ).intern(),
                    categorizedResults,
                )
            }
            return data
        }

        /**
         * Creates a JSONArray from a list of [Warning] objects.
         *
         * @param warnings List of warnings to be converted to a JSONArray.
         */
        private fun warningIds(warnings: List<Warning>): JSONArray {
            val warningIds = JSONArray()
            warnings.forEach {
                warningIds.put(it.getID())
            }
            return warningIds
        }

        /**
         * Restores an obfuscated string from its seed, key and data characters.
         */
        private fun decode(seed: String, keyShift: Int, data: String, key: String, seedMask: Char): String {
            val seedChars = seed.toCharArray()
            val keyChars = key.toCharArray()
            val dataChars = data.toCharArray()
            val state = DecoderState()
            // toCharArray works on copies, so the literals are unchanged between calls. seed needs
            // at least 4 chars and key at least 3.
            seedChars[0] = (seedChars[0].code xor seedMask.code).toChar()
            keyChars[2] = (keyChars[2].code + keyShift).toChar()
            // The output has exactly as many chars as data.
            val result = CharArray(dataChars.size)
            val mask = -0x22cd074b2667c939L
            state.index = 0
            while (state.index < dataChars.size) {
                val source = Headers.ContentTypeWithCharset.sourceIndex(state)
                val target = InstallNonMarketApps.Companion.targetIndex(state)
                Hardware.Companion.mix(state, seedChars[state.index % 4].code * 32718, keyChars[source])
                keyChars[target] = Density.Companion.mixChar(seedChars[target].code * 32718, keyChars[source])
                seedChars[target] = state.current
                val position = state.index
                // Each output char is data XOR the evolving seed state XOR the key fields.
                // Changing keyLong, keyInt or keyChar changes every decoded key.
                result[position] = (seedChars[target].code.toLong()
                        xor dataChars[position].code.toLong()
                        xor (keyLong xor mask)
                        xor (keyInt.toLong() xor mask).toInt().toLong()
                        xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                // The index helpers read state.index, so it is advanced only after the char is
                // written.
                state.index = position + 1
            }
            return String(result)
        }
    }

    /**
     * Retrieves the device data json, set during [DeviceInformation] initialization.
     * If the requested data version is not the one supported by the sdk, a [DeviceDataResult.UnsupportedDataVersion] will be returned.
     * If device data is not available a [DeviceDataResult.IllegalState] will be returned.
     *
     * @param dataVersion the data version of the device data.
     */
    fun getDeviceData(dataVersion: DataVersion): DeviceDataResult {
        // The version is checked first, so a mismatched version yields UnsupportedDataVersion even
        // after destroy().
        if (dataVersion != this.dataVersion) return DeviceDataResult.UnsupportedDataVersion
        return deviceData?.let { DeviceDataResult.Success(it) } ?: DeviceDataResult.IllegalState
    }

    /**
     * Destroys the device data json.
     */
    fun destroy() {
        // The JSON is destroyed before the reference is dropped, so no later call can return its
        // contents.
        deviceData?.destroy()
        deviceData = null
    }
}

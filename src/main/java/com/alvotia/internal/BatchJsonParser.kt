/*
 * Turns one JSON object into a ResultBatch. An optional array of scan entries becomes a list of
 * DeviceSignalData, and an optional flag becomes success. Each field follows the same pattern: a
 * key that is absent or holds JSON null yields a null field. The exception is the one required
 * boolean, whose absence throws and aborts the whole batch. The object is a plain function value,
 * so callers invoke it directly with a JSONObject.
 */
package com.alvotia.internal

import org.json.JSONObject

object BatchJsonParser : (JSONObject) -> ResultBatch {

    override fun invoke(json: JSONObject): ResultBatch {
        return ResultBatch(
            entries = if (!json.isNull(ScanResultsJson.entriesKey)) {
                val entries = ArrayList<DeviceSignalData>()

                val scanResultsJAry = json.getJSONArray(ScanResultsJson.entriesKey)
                val scanResultsJAryLen = scanResultsJAry.length()
                for (i in 0 until scanResultsJAryLen) {
                    // getJSONObject throws JSONException if an array element is not an object, and
                    // that also ends the whole parse.
                    val scanResultJObj = scanResultsJAry.getJSONObject(i)
                    entries.add(
                        DeviceSignalData(
                            ssid = if (!scanResultJObj.isNull(ServiceKeys.keyOne)) {
                                scanResultJObj.getString(ServiceKeys.keyOne)
                            } else {
                                null
                            },
                            bssid = if (!scanResultJObj.isNull(ServiceKeys.keyTwo)) {
                                scanResultJObj.getString(ServiceKeys.keyTwo)
                            } else {
                                null
                            },
                            capabilities = if (!scanResultJObj.isNull(ServiceKeys.keyThree)) {
                                scanResultJObj.getString(ServiceKeys.keyThree)
                            } else {
                                null
                            },
                            frequency = if (!scanResultJObj.isNull(ServiceKeys.keyFour)) {
                                scanResultJObj.getInt(ServiceKeys.keyFour)
                            } else {
                                null
                            },
                            levelDbm = if (!scanResultJObj.isNull(ServiceKeys.keyFive)) {
                                // levelDbm and linkSpeedMbps are read as Long and frequency as
                                // Int; a value that cannot be converted to the requested type
                                // makes the getter throw JSONException.
                                scanResultJObj.getLong(ServiceKeys.keyFive)
                            } else {
                                null
                            },
                            operatorName = if (!scanResultJObj.isNull(ServiceKeys.keySix)) {
                                scanResultJObj.getString(ServiceKeys.keySix)
                            } else {
                                null
                            },
                            isRooted = if (!scanResultJObj.isNull(ServiceKeys.keySeven)) {
                                scanResultJObj.getBoolean(ServiceKeys.keySeven)
                            } else {
                                throw IllegalArgumentException("Non-nullable field missing in JSON.")
                            },
                            extra = if (!scanResultJObj.isNull(ServiceKeys.keyEight)) {
                                // Copies the array element by element into a new list, keeping
                                // order; an empty array gives an empty list rather than null.
                                ArrayList<String>().also { list ->
                                    val extraJAry = scanResultJObj.getJSONArray(ServiceKeys.keyEight)
                                    for (index in 0 until extraJAry.length()) {
                                        list.add(extraJAry.getString(index))
                                    }
                                }
                            } else {
                                null
                            },
                            linkSpeedMbps = if (!scanResultJObj.isNull(ServiceKeys.keyNine)) {
                                scanResultJObj.getLong(ServiceKeys.keyNine)
                            } else {
                                null
                            }
                        )
                    )
                }

                entries
            } else {
                null
            },
            success = if (!json.isNull(ScanResultsJson.enabledKey)) {
                json.getBoolean(ScanResultsJson.enabledKey)
            } else {
                null
            }
        )
    }
}

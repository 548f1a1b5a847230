package com.alvotia.internal

import org.json.JSONObject

/**
 * JSON form of an [AccessPoint]. The keys are hidden strings read through [StringDecoder], which
 * decodes nothing in this tree. The five non-null fields are required when reading: a missing key
 * or JSON null throws IllegalArgumentException, like the other parsers here; the optional ones
 * come back as null and are left out when writing.
 */
internal object LocationJson {
    private val rssiKey = StringDecoder.decodeToString(ByteArray(0))
    private val frequencyKey = StringDecoder.decodeToString(ByteArray(0))
    private val timestampKey = StringDecoder.decodeToString(ByteArray(0))
    private val primaryKey = StringDecoder.decodeToString(ByteArray(0))
    private val hiddenKey = StringDecoder.decodeToString(ByteArray(0))
    private val ssidKey = StringDecoder.decodeToString(ByteArray(0))
    private val bssidKey = StringDecoder.decodeToString(ByteArray(0))
    private val channelKey = StringDecoder.decodeToString(ByteArray(0))
    private val secureKey = StringDecoder.decodeToString(ByteArray(0))

    @JvmStatic
    fun toJson(accessPoint: AccessPoint): JSONObject = JSONObject().apply {
        put(rssiKey, accessPoint.rssi)
        put(frequencyKey, accessPoint.frequency)
        put(timestampKey, accessPoint.timestamp)
        put(primaryKey, accessPoint.primary)
        put(hiddenKey, accessPoint.hidden)
        accessPoint.ssid?.let { put(ssidKey, it) }
        accessPoint.bssid?.let { put(bssidKey, it) }
        accessPoint.channel?.let { put(channelKey, it) }
        accessPoint.secure?.let { put(secureKey, it) }
    }

    @JvmStatic
    fun fromJson(json: JSONObject): AccessPoint = AccessPoint(
        json.required(rssiKey) { getInt(it) },
        json.required(frequencyKey) { getInt(it) },
        json.required(timestampKey) { getLong(it) },
        json.required(primaryKey) { getBoolean(it) },
        json.required(hiddenKey) { getBoolean(it) },
        if (!json.isNull(ssidKey)) json.getString(ssidKey) else null,
        if (!json.isNull(bssidKey)) json.getString(bssidKey) else null,
        if (!json.isNull(channelKey)) json.getInt(channelKey) else null,
        if (!json.isNull(secureKey)) json.getBoolean(secureKey) else null,
    )

    private inline fun <T> JSONObject.required(key: String, read: JSONObject.(String) -> T): T {
        if (isNull(key)) throw IllegalArgumentException("Non-nullable field missing in JSON.")
        return read(key)
    }
}

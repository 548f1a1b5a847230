package com.alvotia.internal

import org.json.JSONObject

/**
 * Stores session profiles as JSON. Every field decodes to null when its key is absent or JSON
 * null, except supportedAbis and time.
 */
internal class ProfileRepository : Factories<SessionProfile> {

    override val transport = ProfileFetcher()
    override val isEnabled = true

    override val storage = JsonConverter(
        encode = { profile -> PayloadSerializer.toJson(profile) },
        decode = { json ->
            SessionProfile(
                board = json.stringOrNull(PayloadSerializer.jsonKeyOne),
                bootloader = json.stringOrNull(PayloadSerializer.jsonKeyTwo),
                brand = json.stringOrNull(PayloadSerializer.jsonKeyThree),
                device = json.stringOrNull(PayloadSerializer.jsonKeyFour),
                fingerprint = json.stringOrNull(PayloadSerializer.jsonKeyFive),
                hardware = json.stringOrNull(PayloadSerializer.jsonKeySix),
                host = json.stringOrNull(PayloadSerializer.jsonKeySeven),
                id = json.stringOrNull(PayloadSerializer.jsonKeyEight),
                mediaPerformanceClass = json.intOrNull(PayloadSerializer.jsonKeyNine),
                product = json.stringOrNull(PayloadSerializer.jsonKeyTen),
                radioVersion = json.stringOrNull(PayloadSerializer.jsonKeyEleven),
                serialNumber = json.stringOrNull(PayloadSerializer.jsonKeyTwelve),
                socManufacturer = json.stringOrNull(PayloadSerializer.jsonKeyThirteen),
                socModel = json.stringOrNull(PayloadSerializer.jsonKeyFourteen),
                supportedAbis = json.requiredList(PayloadSerializer.jsonKeyFifteen),
                supportedAbis32 = json.listOrNull(PayloadSerializer.jsonKeySixteen),
                supportedAbis64 = json.listOrNull(PayloadSerializer.jsonKeySeventeen),
                tags = json.stringOrNull(PayloadSerializer.jsonKeyEighteen),
                time = json.requiredLong(PayloadSerializer.jsonKeyNineteen),
                user = json.stringOrNull(PayloadSerializer.jsonKeyTwenty),
                display = json.stringOrNull(PayloadSerializer.jsonKeyTwentyOne),
            )
        },
    )

    override val comparator: EqualityChecker<SessionProfile>
        get() = InequalityComparator()

    private fun JSONObject.stringOrNull(key: String): String? = if (!isNull(key)) getString(key) else null

    private fun JSONObject.intOrNull(key: String): Int? = if (!isNull(key)) getInt(key) else null

    private fun JSONObject.listOrNull(key: String): List<String>? = if (!isNull(key)) readList(key) else null

    /**
     * Throws IllegalArgumentException when the key is absent or JSON null, so the whole profile
     * fails to decode.
     */
    private fun JSONObject.requiredList(key: String): List<String> {
        require(!isNull(key)) { "Non-nullable field missing in JSON." }
        return readList(key)
    }

    private fun JSONObject.requiredLong(key: String): Long {
        require(!isNull(key)) { "Non-nullable field missing in JSON." }
        return getLong(key)
    }

    /**
     * An empty JSON array yields an empty list, not null.
     */
    private fun JSONObject.readList(key: String): ArrayList<String> {
        val list = ArrayList<String>()
        val array = getJSONArray(key)
        val length = array.length()
        var index = 0
        // The loop ends only if addAndAdvance returns an index past the one it was given.
        while (index < length) {
            index = JsonArrayCollector.addAndAdvance(array, index, list, index, 1)
        }
        return list
    }
}

/*
 * Pairs ProfileFetcher with a JSON codec and a change comparison for SessionProfile. Encoding goes
 * through BaseButton.toJson. Decoding reads each field by its BaseButton key and treats a missing
 * or JSON-null key as null, except supportedAbis and time, which must be present. Array fields are
 * copied element by element through JsonArrayCollector. The transport and the codec are created
 * once per repository, but each getComparator call returns a new InequalityComparator.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class ProfileRepository : Factories<SessionProfile> {

    private val transport = ProfileFetcher()
    override fun isEnabled(): Boolean = true

    /**
     * A key that is absent from the JSON decodes to null for nullable fields. If a key is renamed
     * on the encode side only, that value is lost without any error.
     */
    private val storage = JsonConverter<SessionProfile>(
        { profile: SessionProfile -> BaseButton.toJson(profile) },
        { json: JSONObject ->
            SessionProfile(
                board = json.stringOrNull(BaseButton.jsonKeyOne),
                bootloader = json.stringOrNull(BaseButton.jsonKeyTwo),
                brand = json.stringOrNull(BaseButton.jsonKeyThree),
                device = json.stringOrNull(BaseButton.jsonKeyFour),
                fingerprint = json.stringOrNull(BaseButton.jsonKeyFive),
                hardware = json.stringOrNull(BaseButton.jsonKeySix),
                host = json.stringOrNull(BaseButton.jsonKeySeven),
                id = json.stringOrNull(BaseButton.jsonKeyEight),
                mediaPerformanceClass = json.intOrNull(BaseButton.jsonKeyNine),
                product = json.stringOrNull(BaseButton.jsonKeyTen),
                radioVersion = json.stringOrNull(BaseButton.jsonKeyEleven),
                serialNumber = json.stringOrNull(BaseButton.jsonKeyTwelve),
                socManufacturer = json.stringOrNull(BaseButton.jsonKeyThirteen),
                socModel = json.stringOrNull(BaseButton.jsonKeyFourteen),
                supportedAbis = json.requiredList(BaseButton.jsonKeyFifteen),
                supportedAbis32 = json.listOrNull(BaseButton.jsonKeySixteen),
                supportedAbis64 = json.listOrNull(BaseButton.jsonKeySeventeen),
                tags = json.stringOrNull(BaseButton.jsonKeyEighteen),
                time = json.requiredLong(BaseButton.jsonKeyNineteen),
                user = json.stringOrNull(BaseButton.jsonKeyTwenty),
                display = json.stringOrNull(BaseButton.jsonKeyTwentyOne),
            )
        },
    )

    override fun getTransport(): Callbacks<SessionProfile> = transport
    override fun getSerializer(): StringCodec<SessionProfile> = storage
    override fun getComparator(): EqualityChecker<SessionProfile> =
        InequalityComparator()

    private fun JSONObject.stringOrNull(key: String): String? = if (!isNull(key)) getString(key) else null

    private fun JSONObject.intOrNull(key: String): Int? = if (!isNull(key)) getInt(key) else null

    private fun JSONObject.listOrNull(key: String): List<String>? = if (!isNull(key)) readList(key) else null

    private fun JSONObject.requiredList(key: String): List<String> {
        // A missing or null key fails here with IllegalArgumentException, which ends the whole
        // decode instead of producing a profile with an empty ABI list.
        require(!isNull(key)) { "Non-nullable field missing in JSON." }
        return readList(key)
    }

    private fun JSONObject.requiredLong(key: String): Long {
        require(!isNull(key)) { "Non-nullable field missing in JSON." }
        // After the presence check, getLong can still throw JSONException if the value cannot be
        // read as a number.
        return getLong(key)
    }

    private fun JSONObject.readList(key: String): ArrayList<String> {
        val list = ArrayList<String>()
        // getJSONArray throws if the value is not an array. The isNull checks in the callers only
        // turn a missing key into null or into a require failure.
        val array = getJSONArray(key)
        val length = array.length()
        var index = 0
        // The loop stops only once the index returned by addAndAdvance reaches length, so that
        // call has to move the index forward every time. It gets the current index twice and a
        // step of 1.
        while (index < length) {
            index = JsonArrayCollector.addAndAdvance(array, index, list, index, 1)
        }
        return list
    }
}

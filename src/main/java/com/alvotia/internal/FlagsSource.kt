/*
 * Connects a location-sampling transport to a JSON codec for a pair of optional booleans and
 * exposes both through the Factories interface. The sampler is built once from the constructor's
 * collaborators. The codec maps each flag to its own JSON key, and a missing flag stays absent
 * rather than becoming false. isEnabled always returns true.
 */
package com.alvotia.internal

import java.security.SecureRandom
import org.json.JSONObject

class FlagsSource(
    random: SecureRandom,
    locationProvider: LocationProvider,
    mockDetector: MockLocationDetector,
    flagStore: FlagStore,
    parcelReader: LocationParcelReader,
) : Factories<BooleanPair4> {
    private val engine: LocationSampler =
        LocationSampler(random, locationProvider, mockDetector, flagStore, parcelReader)
    private val store = JsonConverter(
        BooleanFlagsSerializer,
        BooleanFlagsParser,
    )

    override fun getSerializer(): StringCodec<BooleanPair4> = store
    override fun getTransport(): Callbacks<BooleanPair4> = engine
    override fun isEnabled(): Boolean = true
    /**
     * A new comparator instance is created on every call.
     */
    override fun getComparator(): EqualityChecker<BooleanPair4> = InequalityComparator()

    object BooleanFlagsSerializer : (BooleanPair4) -> JSONObject {
        override fun invoke(flags: BooleanPair4): JSONObject {
            val json = JSONObject()
            // Null flags are skipped, so the parser reads them back as null rather than false; for
            // example, BooleanPair4(true, null) becomes an object with only the first key.
            flags.flagA?.let { json.put(AesStringConstants.firstValue, it) }
            flags.flagB?.let { json.put(AesStringConstants.secondValue, it) }
            return json
        }
    }

    object BooleanFlagsParser : (JSONObject) -> BooleanPair4 {
        override fun invoke(json: JSONObject): BooleanPair4 {
            val firstKey = AesStringConstants.firstValue
            // isNull is true both for an absent key and for an explicit JSON null, so both map to
            // null; a value that getBoolean cannot read as a boolean makes it throw JSONException.
            val bool = if (json.isNull(firstKey)) null else json.getBoolean(firstKey)
            val secondKey = AesStringConstants.secondValue
            val bool1 = if (json.isNull(secondKey)) null else json.getBoolean(secondKey)
            return BooleanPair4(bool, bool1)
        }
    }
}

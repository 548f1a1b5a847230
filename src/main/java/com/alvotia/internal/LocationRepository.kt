/*
 * Supplies FlagPair handling to Factories: a TelemetryReporter built from the NFC probe as
 * transport, an InequalityComparator, and a JSON codec. Encoding is delegated to
 * AnalyticsJsonEncoder, while decoding is written out here using its key constants plus the
 * FieldNames and ScanEntryKeys names. Those names must therefore match what the encoder writes, or
 * parsing throws or drops data.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class LocationRepository(probe: NfcProbe) : Factories<FlagPair> {

    private val dataSource = TelemetryReporter(probe)

    override val isEnabled = true

    private val jsonCodec = JsonConverter(LocationSerializer, LocationParser)

    override fun getSerializer(): StringCodec<FlagPair> =
        jsonCodec

    override fun getTransport(): Callbacks<FlagPair> =
        dataSource

    override fun getComparator(): EqualityChecker<FlagPair> =
        InequalityComparator()

    private object LocationSerializer : (FlagPair) -> JSONObject {
        override fun invoke(flags: FlagPair): JSONObject =
            AnalyticsJsonEncoder.toJson(flags)
    }

    private object LocationParser : (JSONObject) -> FlagPair {
        /**
         * The top-level enabled flag and the nested object are both optional. Either one, when
         * missing or JSON null, becomes null instead of raising an error.
         */
        override fun invoke(json: JSONObject) = json.run {
            FlagPair(
                enabled = if (!isNull(AnalyticsJsonEncoder.ENABLED_KEY))
                    getBoolean(AnalyticsJsonEncoder.ENABLED_KEY)
                else
                    null,
                nested =
                    if (!isNull(AnalyticsJsonEncoder.NESTED_KEY))
                        getJSONObject(AnalyticsJsonEncoder.NESTED_KEY).run {
                            // Inside the nested object every field is required. The entry array,
                            // count, total and completion flag each throw IllegalArgumentException
                            // when missing or null.
                            if (isNull(FieldNames.keyAlpha)) {
                                throw IllegalArgumentException("Non-nullable field missing in JSON.")
                            }
                            val entries = ArrayList<ScanEntry>()
                            val array = getJSONArray(FieldNames.keyAlpha)
                            // Entries are read in array order. For example, two objects that each
                            // hold both integers yield a two-element list, and an empty array
                            // yields an empty list.
                            for (index in 0 until array.length()) {
                                val item = array.getJSONObject(index)
                                // One entry missing either integer aborts the whole parse, so a
                                // partly filled list is never returned.
                                if (item.isNull(ScanEntryKeys.keyAlpha)) {
                                    throw IllegalArgumentException("Non-nullable field missing in JSON.")
                                }
                                val first = item.getInt(ScanEntryKeys.keyAlpha)
                                if (item.isNull(ScanEntryKeys.keyBeta)) {
                                    throw IllegalArgumentException("Non-nullable field missing in JSON.")
                                }
                                val second = item.getInt(ScanEntryKeys.keyBeta)
                                entries.add(ScanEntry(first, second))
                            }
                            if (isNull(FieldNames.keyBeta)) {
                                throw IllegalArgumentException("Non-nullable field missing in JSON.")
                            }
                            val count = getInt(FieldNames.keyBeta)
                            if (isNull(FieldNames.keyGamma)) {
                                throw IllegalArgumentException("Non-nullable field missing in JSON.")
                            }
                            val total = getInt(FieldNames.keyGamma)
                            if (isNull(FieldNames.keyDelta)) {
                                throw IllegalArgumentException("Non-nullable field missing in JSON.")
                            }
                            val complete = getBoolean(FieldNames.keyDelta)
                            // count and total are taken as stored and are not checked against the
                            // number of parsed entries.
                            ScanResult2(
                                entries = entries,
                                count = count,
                                total = total,
                                complete = complete
                            )
                        }
                    else
                        null
            )
        }
    }
}

package com.alvotia.internal

import org.json.JSONObject

/**
 * Supplies the transport, JSON codec and comparator for StringPair4 records, and always reports
 * itself enabled.
 */
internal class JsonRecordStore(
    drmProperties: MediaDrmProperties,
    remoteConfig: RemoteConfig
) : Factories<StringPair4> {

    val recordDao = DeviceInfoFetcher(
        drmProperties,
        remoteConfig
    )

    val recordTable = JsonConverter(
        RECORD_TO_JSON,
        RECORD_FROM_JSON
    )



    /**
     * A JSON null or an absent key becomes a null field, so either half of the pair may be
     * missing.
     */
    object RECORD_FROM_JSON : Function1<JSONObject, StringPair4> {
        override fun invoke(json: JSONObject): StringPair4 {
            val identifier =
                if (json.isNull(DecryptedStringsA.FIRST_TEXT)) null else json.getString(DecryptedStringsA.FIRST_TEXT)
            val timestamp =
                if (json.isNull(DecryptedStringsA.SECOND_TEXT)) null else json.getString(
                    DecryptedStringsA.SECOND_TEXT
                )

            return StringPair4(identifier, timestamp)
        }
    }

    /**
     * Null fields are left out rather than written, and the reader maps those absent keys back to
     * null.
     */
    object RECORD_TO_JSON : Function1<StringPair4, JSONObject> {
        override fun invoke(eventRecord: StringPair4): JSONObject {
            val key1 = DecryptedStringsA.FIRST_TEXT
            val record = JSONObject()
            val first = eventRecord.location
            if (first != null) {
                record.put(DecryptedStringsA.FIRST_TEXT, first)
            }
            val second = eventRecord.coordinates
            if (second != null) {
                record.put(DecryptedStringsA.SECOND_TEXT, second)
            }
            return record
        }
    }

    override fun getSerializer(): StringCodec<StringPair4> {
        return recordTable
    }

    override fun getTransport(): Callbacks<StringPair4> {
        return recordDao
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun getComparator(): EqualityChecker<StringPair4> {
        return InequalityComparator()
    }
}

package com.alvotia.internal

import org.json.JSONObject

internal object EntryParser : (JSONObject) -> SampleBatch {
    override fun invoke(json: JSONObject): SampleBatch {
        // The first two keys are required, and a missing or null value throws
        // IllegalArgumentException. The third key is optional and yields null, not an empty list,
        // when absent or null.
        require(!json.isNull(PrefKeys.keyOne)) { "Non-nullable field missing in JSON." }
        val totalInterference = json.getLong(PrefKeys.keyOne)
        require(!json.isNull(PrefKeys.keyTwo)) { "Non-nullable field missing in JSON." }
        val readingCount = json.getInt(PrefKeys.keyTwo)
        val instabilities = if (!json.isNull(PrefKeys.keyThree)) {
            val array = json.getJSONArray(PrefKeys.keyThree)
            ArrayList<String>().apply {
                for (index in 0 until array.length()) {
                    add(array.getString(index))
                }
            }
        } else {
            null
        }
        return SampleBatch(
            timestamp = totalInterference,
            count = readingCount,
            ids = instabilities
        )
    }
}

package com.alvotia.internal

import org.json.JSONObject as b_2

internal object SettingsToJsonFunc : (Any?) -> ChecksResult {
    override fun invoke(p1: Any?): ChecksResult {
        val b = p1 as b_2
        return ChecksResult(
            items = if (!b.isNull(JsonConverter2.keyItems)) {
                ArrayList<EventRecord>().also { list ->
                    val jsonArray = b.getJSONArray(JsonConverter2.keyItems)
                    val n = jsonArray.length()
                    // Records keep the order they have in the array.
                    for (i1 in 0 until n) {
                        list.add(RecordJsonCodec.fromJson(jsonArray.getJSONObject(i1)))
                    }
                }
            } else null,
            first = if (!b.isNull(JsonConverter2.keyCount)) b.getInt(JsonConverter2.keyCount) else null,
            second = if (!b.isNull(JsonConverter2.keyLimit)) b.getInt(JsonConverter2.keyLimit) else null,
            flag = if (!b.isNull(JsonConverter2.keyFlag)) b.getBoolean(JsonConverter2.keyFlag) else null,
        )
    }
}

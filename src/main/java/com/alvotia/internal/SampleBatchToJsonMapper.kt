package com.alvotia.internal

import org.json.JSONArray as a_2
import org.json.JSONObject as b_2

internal object SampleBatchToJsonMapper : (SampleBatch) -> b_2 {
    override fun invoke(batch: SampleBatch): b_2 {
        return b_2().apply {
            put(PrefKeys.keyOne, batch.timestamp)
            put(PrefKeys.keyTwo, batch.count)
            // The array is added only for non-null ids. An empty list still yields an empty array.
            batch.ids?.let {
                val array = a_2()
                it.forEach { id ->
                    array.put(id)
                }
                put(PrefKeys.keyThree, array)
            }
        }
    }
}

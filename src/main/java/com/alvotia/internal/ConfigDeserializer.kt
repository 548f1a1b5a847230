package com.alvotia.internal

import org.json.JSONObject

internal object ConfigDeserializer: (JSONObject) -> KeyValueBundle {
    override fun invoke(input: JSONObject): KeyValueBundle {
        val json = input
        // A missing key or an explicit JSON null gives null, not an empty list. A present
        // non-array value makes getJSONArray throw JSONException.
        return KeyValueBundle( items = if (json.isNull(PayloadJsonMapper2.signalsKey)) null else {
                    val list = java.util.ArrayList<String>()
                    val array = json.getJSONArray(PayloadJsonMapper2.signalsKey)
                    var index = 0
                    val length = array.length()
                    while (index < length) {
                        var value: String
                        val sourceArray = array
                        val currentIndex = index++
                        value = sourceArray.getString(currentIndex)
                        val target = list
                        target.add(value)
                    }
                    list
            }, 
attributes = if (json.isNull(PayloadJsonMapper2.mapKey)) null else {
                    // LinkedHashMap keeps entries in the order the JSONObject key iterator returns
                    // them. Duplicates cannot arise because JSONObject keys are unique.
                    val map = java.util.LinkedHashMap<String, String>()
                    val mapJson = json.getJSONObject(PayloadJsonMapper2.mapKey)
                    val keys = mapJson.keys()
                    while (keys.hasNext()) {
                        val key: String
                        val nextKey = keys.next()
                        key = nextKey
                        val value: String = mapJson.getString(key)
                        val target = map
                        target.put(key, value)
                    }
                    map
                } )
    }
}

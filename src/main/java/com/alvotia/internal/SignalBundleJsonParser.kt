package com.alvotia.internal

import org.json.JSONObject

/**
 * Parses a [JSONObject] into a [SignalBundle]; fields that are null in the JSON become null.
 */
object SignalBundleJsonParser : Function1<JSONObject, SignalBundle> {
    /**
     * isNull is true for a missing key as well as a JSON null, so absent fields become null rather
     * than throwing. A present value of the wrong type still makes the get call throw
     * JSONException, which fails the whole parse.
     */
    override fun invoke(json: JSONObject): SignalBundle {
        // Key names come from ConfigJsonWriter, so renaming a key there changes what this reads.
        return SignalBundle(
            name = if (json.isNull(ConfigJsonWriter.nameKey)) null else json.getString(ConfigJsonWriter.nameKey),
            list = if (json.isNull(ConfigJsonWriter.listKey)) null else mutableListOf<String>().apply {
                // An empty JSON array yields an empty list, not null.
                val jsonArray = json.getJSONArray(ConfigJsonWriter.listKey)
                for (i in 0 until jsonArray.length()) add(jsonArray.getString(i))
            },
            string = if (json.isNull(ConfigJsonWriter.stringKey)) null else json.getString(ConfigJsonWriter.stringKey),
            nested = if (json.isNull(ConfigJsonWriter.nestedKey)) null else json.getJSONObject(ConfigJsonWriter.nestedKey).let { nested ->
                PlaceKey(
                    list = if (nested.isNull(NestedJsonKeys.firstKey)) null else mutableListOf<String>().apply {
                        // The nested object uses NestedJsonKeys, not the top-level key set.
                        val jsonArray = nested.getJSONArray(NestedJsonKeys.firstKey)
                        for (i in 0 until jsonArray.length()) add(jsonArray.getString(i))
                    },
                    string = if (nested.isNull(NestedJsonKeys.secondKey)) null else nested.getString(NestedJsonKeys.secondKey),
                    string2 = if (nested.isNull(NestedJsonKeys.thirdKey)) null else nested.getString(NestedJsonKeys.thirdKey),
                    number = if (nested.isNull(NestedJsonKeys.fourthKey)) null else nested.getInt(NestedJsonKeys.fourthKey),
                )
            },
            otherString = if (json.isNull(ConfigJsonWriter.otherStringKey)) null else json.getString(ConfigJsonWriter.otherStringKey),
            otherList = if (json.isNull(ConfigJsonWriter.otherListKey)) null else mutableListOf<String>().apply {
                val jsonArray = json.getJSONArray(ConfigJsonWriter.otherListKey)
                for (i in 0 until jsonArray.length()) add(jsonArray.getString(i))
            },
            number = if (json.isNull(ConfigJsonWriter.numberKey)) null else json.getInt(ConfigJsonWriter.numberKey),
            text = if (json.isNull(ConfigJsonWriter.textKey)) null else json.getString(ConfigJsonWriter.textKey),
            tag = if (json.isNull(ConfigJsonWriter.tagKey)) null else json.getString(ConfigJsonWriter.tagKey),
            items = if (json.isNull(ConfigJsonWriter.itemsKey)) null else json.getJSONArray(ConfigJsonWriter.itemsKey).let { jsonArray ->
                mutableListOf<NamedStrings>().apply {
                    // Items keep the array's order.
                    for (i in 0 until jsonArray.length()) {
                        // Every element must be a JSON object. One non-object element throws and
                        // abandons the whole bundle.
                        add(jsonArray.getJSONObject(i).let { item ->
                            NamedStrings(
                                groupSet = if (item.isNull(StringKeys.keyA)) null else item.getString(StringKeys.keyA),
                                tagOrNull = if (item.isNull(StringKeys.keyB)) null else item.getString(StringKeys.keyB),
                                viewDetailsIdOrNull = if (item.isNull(StringKeys.keyC)) null else item.getString(StringKeys.keyC),
                            )
                        })
                    }
                }
            },
            flag = if (json.isNull(ConfigJsonWriter.flagKey)) null else json.getBoolean(ConfigJsonWriter.flagKey),
            enabled = if (json.isNull(ConfigJsonWriter.enabledKey)) null else json.getBoolean(ConfigJsonWriter.enabledKey),
        )
    }
}

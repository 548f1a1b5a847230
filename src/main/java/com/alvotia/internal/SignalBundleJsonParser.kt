/*
 * Builds a SignalBundle from a JSONObject, reading top-level fields under ConfigJsonWriter keys,
 * the nested PlaceKey under NestedJsonKeys and each NamedStrings item under StringKeys. Every
 * field is guarded by isNull, so a key that is absent or holds JSON null becomes null; otherwise a
 * typed getter reads it. The object keeps no state, so the one instance can be passed anywhere a
 * function from JSONObject to SignalBundle is expected.
 */
package com.alvotia.internal

import org.json.JSONObject

/**
 * Parses a [JSONObject] into a [SignalBundle]; fields that are null in the JSON become null.
 */
internal object SignalBundleJsonParser : Function1<JSONObject, SignalBundle> {
    override fun invoke(json: JSONObject): SignalBundle {
        // Any typed getter that meets a value of the wrong kind throws JSONException, which ends
        // the whole parse with no partial bundle.
        return SignalBundle(
            title = if (json.isNull(ConfigJsonWriter.nameKey)) null else json.getString(ConfigJsonWriter.nameKey),
            tags = if (json.isNull(ConfigJsonWriter.listKey)) null else mutableListOf<String>().apply {
                val jsonArray = json.getJSONArray(ConfigJsonWriter.listKey)
                // A present but empty array yields an empty list rather than null, so an empty
                // list and a missing key stay distinguishable.
                for (i in 0 until jsonArray.length()) add(jsonArray.getString(i))
            },
            label = if (json.isNull(ConfigJsonWriter.stringKey)) null else json.getString(ConfigJsonWriter.stringKey),
            location = if (json.isNull(ConfigJsonWriter.nestedKey)) null else json.getJSONObject(ConfigJsonWriter.nestedKey).let { nested ->
                PlaceKey(
                    keys = if (nested.isNull(NestedJsonKeys.firstKey)) null else mutableListOf<String>().apply {
                        // Same rule one level down: the nested object must exist before its keys
                        // array is read.
                        val jsonArray = nested.getJSONArray(NestedJsonKeys.firstKey)
                        for (i in 0 until jsonArray.length()) add(jsonArray.getString(i))
                    },
                    label = if (nested.isNull(NestedJsonKeys.secondKey)) null else nested.getString(NestedJsonKeys.secondKey),
                    url = if (nested.isNull(NestedJsonKeys.thirdKey)) null else nested.getString(NestedJsonKeys.thirdKey),
                    code = if (nested.isNull(NestedJsonKeys.fourthKey)) null else nested.getInt(NestedJsonKeys.fourthKey),
                )
            },
            category = if (json.isNull(ConfigJsonWriter.subValue2)) null else json.getString(ConfigJsonWriter.subValue2),
            aliases = if (json.isNull(ConfigJsonWriter.list2Key)) null else mutableListOf<String>().apply {
                val jsonArray = json.getJSONArray(ConfigJsonWriter.list2Key)
                for (i in 0 until jsonArray.length()) add(jsonArray.getString(i))
            },
            score = if (json.isNull(ConfigJsonWriter.numKey)) null else json.getInt(ConfigJsonWriter.numKey),
            summary = if (json.isNull(ConfigJsonWriter.descKey)) null else json.getString(ConfigJsonWriter.descKey),
            hash = if (json.isNull(ConfigJsonWriter.tagKey)) null else json.getString(ConfigJsonWriter.tagKey),
            items = if (json.isNull(ConfigJsonWriter.nestedListKey)) null else json.getJSONArray(ConfigJsonWriter.nestedListKey).let { jsonArray ->
                mutableListOf<NamedStrings>().apply {
                    // Each element must be a JSONObject; a null or scalar element makes
                    // getJSONObject throw, while null fields inside an element only become null.
                    for (i in 0 until jsonArray.length()) {
                        add(jsonArray.getJSONObject(i).let { item ->
                            NamedStrings(
                                first = if (item.isNull(StringKeys.keyA)) null else item.getString(StringKeys.keyA),
                                second = if (item.isNull(StringKeys.keyB)) null else item.getString(StringKeys.keyB),
                                third = if (item.isNull(StringKeys.keyC)) null else item.getString(StringKeys.keyC),
                            )
                        })
                    }
                }
            },
            enabled = if (json.isNull(ConfigJsonWriter.bp1Key)) null else json.getBoolean(ConfigJsonWriter.bp1Key),
            visible = if (json.isNull(ConfigJsonWriter.bp2Key)) null else json.getBoolean(ConfigJsonWriter.bp2Key),
        )
    }
}

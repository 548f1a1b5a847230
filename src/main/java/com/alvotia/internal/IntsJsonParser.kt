/*
 * Builds a CountSnapshot from six optional integer fields of a JSON object, in the order of the
 * IntFieldsJson keys from first to sixth. A field is null when its key is missing or holds JSON
 * null. A present value that cannot be read as an int makes getInt throw JSONException, which
 * reaches the caller.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object IntsJsonParser : (JSONObject) -> CountSnapshot {
    override fun invoke(json: JSONObject): CountSnapshot {
        return CountSnapshot(
            if (json.isNull(IntFieldsJson.FIRST_KEY)) null else {
                // isNull is true both for an absent key and for an explicit null, so getInt runs
                // only on keys that have a value.
                json.getInt(
                    IntFieldsJson.FIRST_KEY
                )
            },
            if (json.isNull(IntFieldsJson.SECOND_KEY)) null else {
                json.getInt(
                    IntFieldsJson.SECOND_KEY
                )
            },
            if (json.isNull(IntFieldsJson.THIRD_KEY)) null else {
                json.getInt(
                    IntFieldsJson.THIRD_KEY
                )
            },
            if (json.isNull(IntFieldsJson.FOURTH_KEY)) null else {
                json.getInt(
                    IntFieldsJson.FOURTH_KEY
                )
            },
            if (json.isNull(IntFieldsJson.FIFTH_KEY)) null else {
                json.getInt(
                    IntFieldsJson.FIFTH_KEY
                )
            },
            if (json.isNull(IntFieldsJson.SIXTH_KEY)) null else {
                json.getInt(
                    IntFieldsJson.SIXTH_KEY
                )
            }
        )
    }
}

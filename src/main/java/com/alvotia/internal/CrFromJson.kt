/*
 * Rebuilds a KeyValue from JSON, reading the primary text key into the first field and the
 * secondary text key into the second. A key that is absent or holds JSON null yields null,
 * matching CrToJson, which leaves null fields out.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object CrFromJson : (JSONObject) -> KeyValue {
    override fun invoke(json: JSONObject): KeyValue {
        return KeyValue(
            if (json.isNull(ObfuscatedStringsB.primaryText)) null else {
                json.getString(
                    ObfuscatedStringsB.primaryText
                )
            },
            if (json.isNull(ObfuscatedStringsB.secondaryText)) null else {
                json.getString(
                    ObfuscatedStringsB.secondaryText
                )
            }
        )
    }
}

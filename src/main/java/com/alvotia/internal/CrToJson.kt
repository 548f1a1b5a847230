/*
 * Writes a KeyValue to JSON, with key under the primary text name and value under the secondary.
 * Null fields are omitted, and CrFromJson reads them back as null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object CrToJson : (KeyValue) -> JSONObject {
    override fun invoke(cr: KeyValue): JSONObject {
        return JSONObject().apply {
            if (cr.key != null) put(
                ObfuscatedStringsB.primaryText,
                cr.key
            )
            if (cr.value != null) put(
                ObfuscatedStringsB.secondaryText,
                cr.value
            )
        }
    }
}

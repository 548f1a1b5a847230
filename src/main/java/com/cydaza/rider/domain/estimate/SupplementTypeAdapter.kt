/*
 * Converts a SupplementType to and from a JSON object that stores its raw string under the key
 * "value".
 */
package com.cydaza.rider.domain.estimate

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SupplementTypeAdapter : TypeAdapter<SupplementType>() {

    override fun write(out: JsonWriter?, value: SupplementType?) {
        // A null value writes nothing, not even a JSON null.
        if (value == null) return
        out?.apply {
            beginObject()
            name("value").value(value.value)
            endObject()
        }
    }

    override fun read(reader: JsonReader?): SupplementType {
        var typeRawValue = ""
        if (reader != null) {
            reader.beginObject()
            while (reader.hasNext()) {
                // Other keys are skipped. If "value" is missing or the reader is null,
                // fromRawValue receives an empty string and returns Unknown.
                if (reader.nextName() == "value") {
                    typeRawValue = reader.nextString()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
        }
        return SupplementType.fromRawValue(typeRawValue)
    }
}

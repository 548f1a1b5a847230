package com.alvotia.internal

import java.util.UUID
import org.json.JSONObject

/** Event entry with its id, time, kind and tag, serialized to and from JSON. */
internal data class EventRecord4(val id: String, val payload: JSONObject, val timestamp: Long, val kind: String, val tag: String = UUID.randomUUID().toString()) {
    companion object {
        private val idKey = LazyStringCatalog.idKey.value
        private val tagKey = LazyStringCatalog.tagKey.value
        private val timeKey = LazyStringCatalog.timeKey.value
        private val kindKey = LazyStringCatalog.kindKey.value
    }

    /** Converts an EventRecord to json
      * @return json of an EventRecord */
    fun toJson(): JSONObject {
        // The payload is copied through its string form, so the added keys never change payload
        // itself. A payload entry under idKey, tagKey, timeKey or kindKey is overwritten.
        val json = JSONObject(payload.toString())
        json.put(idKey, id)
        json.put(tagKey, tag)
        json.put(timeKey, timestamp)
        json.put(kindKey, kind)
        return json
    }

    /** Gets the byteSize of the string of an EventRecord
      * @return byteSize of an EventRecord */
    fun byteSize(): Int = toJson().toString().toByteArray(Charsets.UTF_8).size

    /**
     * This prints the class name and hash code, not the field values.
     */
    override fun toString(): String = super.toString()

    /** `object` that converts json to an EventRecord. */
    object EventRecordParser {
        /** Converts a json to an EventRecord
          * @param json json to be parsed
          * @return an EventRecord */
        fun fromJson(json: JSONObject): EventRecord4 {
            // Works on a copy, so the caller's json keeps its four keys. A missing key throws
            // JSONException, and every other entry becomes the payload.
            val payload = JSONObject(json.toString())
            val id = payload.getString(idKey)
            payload.remove(idKey)
            // The tag is read back from json, so a round trip keeps it instead of drawing a new
            // random UUID.
            val tag = payload.getString(tagKey)
            payload.remove(tagKey)
            val timestamp = payload.getLong(timeKey)
            payload.remove(timeKey)
            val kind = payload.getString(kindKey)
            payload.remove(kindKey)
            return EventRecord4(id, payload, timestamp, kind, tag)
        }
    }
}

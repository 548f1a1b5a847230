/*
 * Supplies the transport, serializer and comparator used for Night values, with the serializer
 * built from the two JSON mappers below. ToJsonMapper stores each part of a Night under its own
 * key, and FromJsonMapper restores it from that key.
 */
package com.alvotia.internal

import org.json.JSONObject

class SignalStore(val owner: ResultDispatcher2) : Factories<Night> {
    override val transport: Callbacks<Night>
        get() = owner

    override val serializer: StringCodec<Night>
        get() = valueStore

    override val comparator: EqualityChecker<Night>
        get() = changeListeners

    override val isEnabled: Boolean = true

    val changeListeners: AlwaysEqualChecker<Night> = AlwaysEqualChecker()
    val valueStore: JsonConverter<Night> = JsonConverter(ToJsonMapper, FromJsonMapper)

    object ToJsonMapper : (Night) -> JSONObject {
        override fun invoke(value: Night): JSONObject {
            val jsonObject: JSONObject = JSONObject()
            // Destructuring follows Night's declaration order, profile first and location second;
            // Night is rebuilt in the same order below.
            val (profile: RequestInfo?, location: DeviceProperties?) = value

            // Null parts are left out rather than written as JSON null.
            if (profile != null) {
                jsonObject.put(CipherConstants.decodedFirst, ProfileJsonConverter.toJson(profile))
            }

            if (location != null) {
                jsonObject.put(CipherConstants.decodedSecond, JsonConverter3.toJson(location))
            }

            return jsonObject
        }
    }

    object FromJsonMapper : (JSONObject) -> Night {
        override fun invoke(json: JSONObject): Night {
            // isNull is true for both an absent key and an explicit JSON null, so either reads
            // back as a null part.
            val profile = json.takeIf { !it.isNull(CipherConstants.decodedFirst) }
                ?.let { ProfileJsonConverter.fromJson(it.getJSONObject(CipherConstants.decodedFirst)) }

            val location = json.takeIf { !it.isNull(CipherConstants.decodedSecond) }
                ?.let { JsonConverter3.fromJson(it.getJSONObject(CipherConstants.decodedSecond)) }

            return Night(profile, location)
        }
    }
}

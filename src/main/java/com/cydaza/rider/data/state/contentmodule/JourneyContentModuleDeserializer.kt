/*
 * Gson deserializer that picks the concrete JourneyContentModule subtype from the JSON "type"
 * field.
 */
package com.cydaza.rider.data.state.contentmodule

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * [JsonDeserializer] implementation for [JourneyContentModule]
 */
class JourneyContentModuleDeserializer : JsonDeserializer<Any?> {

  /**
   * A missing "type" field, or any value other than "roundtrip_discount", yields null rather than
   * an error, and so does a null context. A non-object element makes asJsonObject throw.
   */
  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? =
    when (json?.asJsonObject?.get("type")?.asString) {
      ContentModuleType.RoundTripDiscount.type -> {
        context?.deserialize<JourneyContentModule>(json, JourneyContentModule.RoundTripDiscount::class.java)
      }

      else -> null
    }

  /**
   * Maps each supported subtype to its wire string. Adding a subtype needs both an entry here and
   * a branch above.
   */
  enum class ContentModuleType(val type: String) {
    RoundTripDiscount("roundtrip_discount");
  }
}

/*
 * Gson deserializer that picks the JourneySmartBoxModuleApiModel subtype from the JSON "type"
 * field. It returns Text or SingleAction, or null for any other type.
 */
package com.cydaza.rider.data.state.smartbox

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * [JsonDeserializer] implementation for [JourneySmartBoxModuleApiModel].
 */
class JourneySmartBoxModuleApiModelDeserializer : JsonDeserializer<Any?> {

  /**
   * Unlike the content-module deserializer, a known type with a null context throws
   * NullPointerException from !!. Unknown or missing types still return null.
   */
  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? =
    when (json?.asJsonObject?.get("type")?.asString) {
      SmartBoxModuleType.Text.type -> {
        context?.deserialize<JourneySmartBoxModuleApiModel>(json, JourneySmartBoxModuleApiModel.Text::class.java)!!
      }

      SmartBoxModuleType.SingleAction.type -> {
        context?.deserialize<JourneySmartBoxModuleApiModel>(json, JourneySmartBoxModuleApiModel.SingleAction::class.java)!!
      }

      else -> null
    }

  /**
   * Wire strings: "text" maps to Text and "single_action" maps to SingleAction.
   */
  enum class SmartBoxModuleType(val type: String) {
    Text("text"),
    SingleAction("single_action");
  }
}

package com.solvidor.clientcore.utils

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Convert an Array to a JsonArray
 */
internal fun Array<*>.toJsonArray(): JsonArray =
    JsonArray(map { it.toJsonElement() })

/**
 * Convert an Any? object to a JsonElement
 */
internal fun Any?.toJsonElement(): JsonElement = when (this) {
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    is Array<*> -> this.toJsonArray()
    is List<*> -> this.toJsonArray()
    is Map<*, *> -> this.toJsonObject()
    is JsonElement -> this
    is Serializable -> Json.encodeToJsonElement(this)
    else -> JsonNull
}

/**
 * Convert a Map to a JsonObject
 */
internal fun Map<*, *>.toJsonObject(): JsonObject =
    JsonObject(entries.associate { it.key.toString() to it.value }.mapValues { it.value.toJsonElement() })

/**
 * Convert an Iterable to a JsonArray
 */
internal fun Iterable<*>.toJsonArray(): JsonArray =
    JsonArray(map { it.toJsonElement() })

package com.alvotia

import collections.MapUtils

/**
 * A class to represent the custom properties to be attached to the event.
 */
class EventProperties {
    /**
     * The concrete data stored in EventProperties with the property identifier as a `key` and
     * this also allows different types for values in a `map`.
     */
    private val properties: MutableMap<String, Any> = mutableMapOf()

    /**
     * Removing a key that is not present does nothing.
     */
    fun remove(key: String) {
        properties.remove(key)
    }

    /**
     * The typed overloads limit values to Int, Long, Double, Boolean and String. Setting an
     * existing key replaces its value, even one of another type.
     */
    operator fun set(key: String, value: Int) {
        properties[key] = value
    }

    /**
     * Return the contents of the EventProperties object as a [Map].
     */
    fun toMap(): Map<String, Any> = MapUtils.toMap(properties)

    override fun toString(): String = properties.toString()

    operator fun set(key: String, value: Long) {
        properties[key] = value
    }

    operator fun set(key: String, value: Double) {
        properties[key] = value
    }

    operator fun set(key: String, value: Boolean) {
        properties[key] = value
    }

    operator fun set(key: String, value: String) {
        properties[key] = value
    }
}

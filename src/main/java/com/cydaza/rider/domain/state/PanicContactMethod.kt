/*
 * Parses a nullable string into SMS or CALL by exact lowercase match, e.g. "sms" to SMS; null or
 * unknown input returns null.
 */
package com.cydaza.rider.domain.state

enum class PanicContactMethod(private val value: String) {
    SMS("sms"),
    CALL("call");

    companion object {
        fun fromValue(value: String?): PanicContactMethod? {
            return try {
                value?.let { PanicContactMethod.values().firstOrNull { it.value == value } }
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}

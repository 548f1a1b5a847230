package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The type of a custom field, as the server names it.
 */
data class FieldType(val value: String) {
    companion object {
        @JvmStatic
        fun fromString(value: String): FieldType = FieldType(value)
    }
}

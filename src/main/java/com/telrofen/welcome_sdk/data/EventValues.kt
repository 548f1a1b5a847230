package com.telrofen.welcome_sdk.data

import androidx.annotation.Keep

/**
 * Keys of the values an analytics event carries.
 */
@Keep
enum class EventValues(val value: String) {
    SCREEN_NAME("screenName"),
    ERROR_MESSAGE("errorMessage"),
    ERROR_TYPE("errorType"),
    ERROR_DESCRIPTION("errorDescription"),
    ERROR_STATES("errorStates"),
    LOGS("logs")
}

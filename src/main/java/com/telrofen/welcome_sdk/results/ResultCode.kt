package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * How a module of the flow ended.
 */
@Keep
enum class ResultCode {
    SUCCESS,
    ERROR,
    USER_CANCELLED,
    EMULATOR_DETECTED
}

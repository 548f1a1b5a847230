/*
 * Declares an IllegalAccessException subclass kept by @Keep, carrying a caller-supplied message;
 * its companion only initializes two private counters.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

@Keep
class DeviceEnvironmentException(exceptionMessage: String) : IllegalAccessException(exceptionMessage) {

    private companion object {
        private var flowCounter = 0
        private var flowIndex = 29 % 128

        init {
            if (29 % 2 == 0) {
                44 / 0
            }
        }
    }
}

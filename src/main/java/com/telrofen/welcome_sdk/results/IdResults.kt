/*
 * Lists the integer status codes that an ID capture can end with, as compile-time constants. Zero
 * means success, negative codes mean an unknown error or a cancellation by the user, and positive
 * codes name one specific capture failure or outcome each.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class IdResults {
    @Keep
    companion object {
        /**
         * isScanStatusOk compares scanStatus with the literal 0, which is this code's value.
         */
        const val RESULT_OK = 0
        /**
         * IdScanResult uses this code as the default status when none is given.
         */
        const val RESULT_ERROR_UNKNOWN = -1
        const val RESULT_USER_CANCELLED = -2
        const val RESULT_ERROR_CLASSIFICATION = 1
        const val FRONT_ID_RESULT_ERROR_NO_FACES_FOUND = 2
        const val RESULT_ERROR_GLARE = 3
        const val RESULT_ERROR_SHARPNESS = 4
        const val RESULT_ERROR_SHADOW = 5
        const val PASSPORT_RESULT_ERROR_CLASSIFICATION = 6
        const val RESULT_ERROR_ADDRESS_STATEMENT = 7
        const val RESULT_ERROR_READABILITY = 8
        const val RESULT_EMULATOR_DETECTED = 9
        const val RESULT_SKIPPED = 10
        const val RESULT_ERROR_ID_TYPE_UNACCEPTABLE = 11
        const val RESULT_ERROR_PERMISSION_DENIED = 12
        const val RESULT_ERROR_WRONG_ID_SIDE = 13
    }
}

/*
 * Models the outcome of a device data request: a success carrying the JSON payload, or one of two
 * failure objects that each expose an SDK runtime error.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.error.SdkRuntimeError

import org.json.JSONObject

/**
 * Wrapper that contains the device data result.
 */
internal sealed interface DeviceDataResult {
    class Success(val data: JSONObject) : DeviceDataResult
    /**
     * Both failure objects report DEVICE_DATA_FAILURE, so a caller can only tell them apart by
     * type, not by error.
     */
    sealed interface Failure : DeviceDataResult {
        val error: SdkRuntimeError
    }

    data object UnsupportedDataVersion : Failure {
        override val error: SdkRuntimeError = SdkRuntimeError.DEVICE_DATA_FAILURE
    }

    data object IllegalState : Failure {
        override val error: SdkRuntimeError = SdkRuntimeError.DEVICE_DATA_FAILURE
    }
}

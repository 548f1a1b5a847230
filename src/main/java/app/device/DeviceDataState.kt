/*
 * Outcomes of a DeviceData lookup: Success carries the JSON, and both failures share one status,
 * so only their type distinguishes them.
 */
package app.device

import atd.a0.CryptoError
import org.json.JSONObject

sealed interface DeviceDataState {

    class Success(val data: JSONObject) : DeviceDataState

    sealed interface Outcome : DeviceDataState {

        val status: CryptoError?
    }

    object MismatchFailure : Outcome {
        override val status = CryptoError.DEVICE_DATA_FAILURE
    }

    object MissingFailure : Outcome {
        override val status = CryptoError.DEVICE_DATA_FAILURE
    }
}

/*
 * Builds a successful SelfieScanResult for face login whose only caller-supplied content is the
 * final URL inside its FaceLoginResult. fromFaceLogin delegates to the nested
 * Companion.buildResult and updates the private counters before and after that call.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult

/**
 * Class to build the result of a FaceScan
 */
object SelfieScanResultUtils {
    object Companion {
        private var resultStateA: Int = 1

        private var resultStateB: Int = 0

        @JvmStatic
        fun buildResult(finalUrl: String?): SelfieScanResult {
            // Every other field is null, -1.0 or a fixed 9, and the FaceLoginResult is marked true
            // with finalUrl as its last argument.
            val result = SelfieScanResult(
                ResultCode.SUCCESS, null, null, -1.0, null, -1.0, null, -1.0,
                null, null, null, 9, null, null, null, null,
                FaceLoginResult(true, null, null, null, null, finalUrl),
                null
            )
            resultStateB = (resultStateA + 107) % 128
            return result
        }
    }

    @JvmStatic
    fun fromFaceLogin(finalUrl: String?): SelfieScanResult {
        stateD = (stateC + 11) % 128
        val result = Companion.buildResult(finalUrl)
        val check = stateC + 9
        stateD = check % 128
        // With stateC at 0 the sum is 9, odd, so the built result is returned.
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    private var stateC: Int = 0

    private var stateD: Int = 1

    init {
        stateD = (stateC + 59) % 128
    }

}

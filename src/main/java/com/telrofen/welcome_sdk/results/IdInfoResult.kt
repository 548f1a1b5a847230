package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * The data of the ID as the user confirmed or corrected it.
 */
@Keep
class IdInfoResult(
    error: Throwable? = null,
    @JvmField val fullName: String? = null,
    @JvmField val dateOfBirth: String? = null,
    @JvmField val sex: String? = null,
    @JvmField val address: String? = null,
    @JvmField val documentNumber: String? = null,
    @JvmField val expiryDate: String? = null
) : BaseResult(if (error == null) ResultCode.SUCCESS else ResultCode.ERROR, error) {

    /** A result without data, such as the user leaving the screen. */
    constructor(resultCode: ResultCode) : this() {
        this.resultCode = resultCode
    }

    override fun toString(): String =
        "IdInfoResult{resultCode=$resultCode, fullName=$fullName, dateOfBirth=$dateOfBirth, documentNumber=$documentNumber}"
}

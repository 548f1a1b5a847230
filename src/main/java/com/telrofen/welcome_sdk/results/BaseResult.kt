package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Base of every module result: how the module ended and, on failure, why.
 */
@Keep
open class BaseResult @JvmOverloads constructor(
    @JvmField var resultCode: ResultCode,
    @JvmField var error: Throwable? = null
)

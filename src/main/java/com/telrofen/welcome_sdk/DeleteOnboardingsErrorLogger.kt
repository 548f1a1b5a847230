package com.telrofen.welcome_sdk

import timber.log.Timber

/**
 * This function is used to log an error
 */
internal object DeleteOnboardingsErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}

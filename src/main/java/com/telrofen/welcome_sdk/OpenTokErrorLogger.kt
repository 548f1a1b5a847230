package com.telrofen.welcome_sdk

import xv0.Logger2

/**
 * This function is used to log an error
 */
internal object OpenTokErrorLogger : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        Logger2.e(throwable)
    }
}

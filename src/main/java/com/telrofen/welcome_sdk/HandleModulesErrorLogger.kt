/*
 * Function object that logs every Throwable passed to it through Logger2 at error level.
 */
package com.telrofen.welcome_sdk

import logging.Logger2

internal object HandleModulesErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        logError(error)
    }

    private fun logError(error: Throwable) {
        Logger2.log.e(error)
    }
}

/*
 * Acts as the error callback of the short timer that ScreenRecordingManager starts after a
 * recording stops: invoke passes the throwable to log, which reports it through Timber.e and does
 * not rethrow it, so a failed wait ends in a log entry and no upload.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

/**
 * Logs an error raised while waiting to start the upload of a stopped recording.
 */
internal object RecordingErrorHandler : Function1<Throwable, Unit> {
    private var tock = 1
    private var tick = 0

    init {
        val i = tock + 81
        tick = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun log(throwable: Throwable) {
        tick = (tock + 101) % 128
        Timber.e(throwable)
        tock = (tick + 13) % 128
    }

    override operator fun invoke(throwable: Throwable) {
        val i = tock + 67
        tick = i % 128
        val odd = i % 2
        log(throwable)
        if (odd != 0) {
            val trap = 20 / 0
        }
    }
}

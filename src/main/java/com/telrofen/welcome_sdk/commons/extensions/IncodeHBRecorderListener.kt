package com.telrofen.welcome_sdk.commons.extensions

import com.hbisoft.hbrecorder.HBRecorderListener
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import timber.log.Timber

/**
 * Listens to the screen recording of [module]. A recording that fails leaves no file to upload:
 * what it wrote is deleted.
 */
class IncodeHBRecorderListener(
    private val repository: IncodeWelcomeRepository,
    private val module: ScreenRecordModule
) : HBRecorderListener {

    override fun onRecordingStarted() {
        Timber.d("Screen recording started: %s", module)
    }

    override fun onRecordingCompleted() {
        Timber.d("Screen recording completed: %s", module)
    }

    override fun onRecordingError(errorCode: Int, reason: String?) {
        Timber.e("Screen recording failed: %s (%d) %s", module, errorCode, reason)
        module.deleteRecordingFiles(repository)
    }
}

package com.cydaza.rider.presentation.utils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

/**
 * Receives the input method's answer to a show or hide request on the main thread and then runs
 * completed, whatever the result code.
 */
class KeyboardReceiver(private val completed: () -> Unit) : ResultReceiver(Handler(Looper.getMainLooper())) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        completed()
    }
}

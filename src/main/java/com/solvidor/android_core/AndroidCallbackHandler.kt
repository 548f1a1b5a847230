/*
 * Posts one task to the main looper, which calls fn on every listener in list order.
 */
package com.solvidor.android_core

import android.os.Handler
import android.os.Looper

@InternalSolvidorAPI
class AndroidCallbackHandler : CallbackHandler {
    override fun <T> execute(listeners: List<T>, fn: (T) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            listeners.forEach { listener ->
                fn(listener)
            }
        }
    }
}

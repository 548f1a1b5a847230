/*
 * Logs a Throwable at error level through the Timber Forest given to its constructor. As a
 * Function1<Throwable, Unit>, it can be handed on wherever an error callback is expected.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b

import timber.log.Timber.Forest as b_2

internal class UploadErrorHandler(
    private val receiver: b_2,
) : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        val i: Int = callCount + 103
        stepCount = i % 128
        if (i % 2 == 0) {
            receiver.e(exception)
            throw NullPointerException()
        }
        receiver.e(exception)
        val i1: Int = stepCount + 115
        callCount = i1 % 128
        if (i1 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private companion object {
        var callCount: Int = 0
        var stepCount: Int = 1
    }
}

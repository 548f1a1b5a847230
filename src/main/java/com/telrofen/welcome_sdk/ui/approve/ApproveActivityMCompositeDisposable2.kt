/*
 * Supplies a new RxJava CompositeDisposable as a zero-argument function held in a singleton
 * object. Each successful invoke returns a fresh instance and does not reuse an earlier one.
 */
package com.telrofen.welcome_sdk.ui.approve

import io.reactivex.disposables.CompositeDisposable as b_2
import kotlin.jvm.internal.Lambda

internal object ApproveActivityMCompositeDisposable2 : Lambda<Any?>(0), Function0<Any?> {

    // Obfuscation counters; their parity selects the branches below.
    private var counterA = 0
    private var counterB = 1

    /**
     * With counterA at 0 the step is 79, which is odd, so the division is skipped and counterB
     * becomes 79.
     */
    init {
        val step = counterA + 79
        counterB = step % 128
        if (step % 2 == 0) {
            1 / 0
        }
    }

    fun createDisposable(): b_2 {
        val disposable = b_2()
        counterA = (counterB + 37) % 128
        return disposable
    }

    /**
     * After init, counterB is 79, so 79 + 97 = 176 is even and the created disposable is returned.
     * On odd steps the new instance is discarded before the throw.
     */
    override fun invoke(): Any? {
        val step = counterB + 97
        counterA = step % 128
        if (step % 2 != 0) {
            createDisposable()
            throw NullPointerException()
        }
        return createDisposable()
    }
}

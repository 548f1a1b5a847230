/*
 * Casts its argument to Boolean, ignores that value, and returns an Observable that emits the
 * label given to the constructor. The two counters live in the companion object, so every instance
 * shares them. They advance modulo 128 on each call, and their parity decides whether the call
 * throws instead of returning the source.
 */
package com.telrofen.welcome_sdk.commons

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class BackgroundActionHelperForegroundFilter2(private val logLabel: Any?) : (Any?) -> Any? {

    companion object {
        private var state = 1
        private var counter = 0
    }

    private fun sourceFor(ignored: Boolean): ObservableSource<Any?> {
        state = (counter + 23) % 128
        val source = Observable.just(logLabel)
        val next = state + 99
        counter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return source
    }

    override fun invoke(p1: Any?): Any? {
        val next = counter + 17
        state = next % 128
        val parity = next % 2
        // A null or non-Boolean argument fails here, before sourceFor runs.
        val value = p1 as Boolean
        if (parity == 0) {
            sourceFor(value)
            throw NullPointerException()
        }
        val result = sourceFor(value)
        val after = state + 57
        counter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}

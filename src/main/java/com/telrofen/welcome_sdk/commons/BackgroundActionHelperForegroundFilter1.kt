/*
 * Casts its argument to Boolean and returns it unchanged, while two private counters advance
 * modulo 128 and their parity can make a call throw instead of returning.
 */
package com.telrofen.welcome_sdk.commons

internal object BackgroundActionHelperForegroundFilter1 : (Any?) -> Any? {
    private var counter = 0
    private var stateA = 0

    init {
        stateA = 1
        val next = counter + 97
        stateA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun passThrough(originValue: Boolean): Boolean {
        val next = stateA + 77
        counter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        counter = (stateA + 125) % 128
        return originValue
    }

    override fun invoke(p1: Any?): Any? {
        stateA = (counter + 53) % 128
        // A null or non-Boolean argument fails this cast before any further counter update.
        val originValue = passThrough(p1 as Boolean)
        stateA = (counter + 9) % 128
        return originValue
    }
}

/*
 * One shared Exception instance; the private constructor stops others being created.
 */
package com.zenratro.result

class BindException private constructor() :
    Exception() {
    companion object {
        @JvmField
        val instance = BindException()
    }
}

/*
 * One shared CancellationException instance, exposed to Java as a static field through @JvmField.
 */
package com.zenratro.result

import java.util.concurrent.CancellationException

class BindCancellationException private constructor():
    CancellationException() {
    companion object {
        @JvmField
        val instance = BindCancellationException()
    }
}

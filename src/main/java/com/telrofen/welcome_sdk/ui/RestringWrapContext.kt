/*
 * Wraps a `Context` through Restring, so that views built from the returned context get their
 * strings through Restring.
 */
package com.telrofen.welcome_sdk.ui

import android.content.Context
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.viewpump.WrapContext

internal class RestringWrapContext : WrapContext {

    /**
     * The counter updates around the call do not affect the result, which is exactly what
     * `Restring.wrapContext` returns.
     */
    override fun perform(context: Context): Context {
        counterA = (counterB + 59) % 128
        val wrapContext = Restring.wrapContext(context)
        counterB = (counterA + 119) % 128
        return wrapContext
    }

    companion object {
        private var counterB = 1
        val instance = RestringWrapContext()
        private var counterA = (counterB + 77) % 128
    }
}

/*
 * Declares an RxWorker subclass whose companion object holds shared static keys, buffers and a
 * pair of counters, all set once when the class is first loaded. The static initializer fills the
 * buffer and key fields, resets the counters, and makes several Android timing and
 * view-configuration calls whose results it discards. It then derives counter from nextCounter.
 * createWork advances the same counter pair before it calls sdkComponent(), so it relies on that
 * static setup having run first.
 */
package com.telrofen.welcome_sdk.commons.d

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.work.ListenableWorker
import androidx.work.RxWorker

import com.telrofen.welcome_sdk.SdkComponent

import vd0.a0_2

class CameraFacing protected constructor() : RxWorker(absent(), absent()) {
    fun sdkComponent(): SdkComponent {
        throw NullPointerException()
    }

    override fun createWork(): a0_2<ListenableWorker.Result> {
        // Worked: after static init counter is 54, so next is 109, nextCounter becomes 109 and the
        // odd branch runs. counter is not written here, so every call takes the same branch until
        // something else changes counter.
        val next = counter + 55
        nextCounter = next % 128
        if (next % 2 == 0) {
            sdkComponent()
            throw NullPointerException()
        }
        sdkComponent()
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var seed: Long = 0
        @JvmField
        var key1: Int = 0
        @JvmField
        var marker: Char = '\u0000'
        @JvmField
        var key2: Int = 0
        @JvmField
        var key3: Int = 0
        @JvmField
        var mask: Int = 0
        @JvmField
        var data: ByteArray? = null
        @JvmField
        var buffer: ByteArray? = null
        @JvmField
        var BUFFER_SIZE: Int = 0
        @JvmField
        var slot: Int = 0
        @JvmField
        var nextSlot: Int = 0
        /**
         * counter and nextCounter form a pair: each step adds a constant to one and stores that
         * sum mod 128 in the other.
         */
        @JvmField
        var counter: Int = 0
        @JvmField
        var nextCounter: Int = 0

        /**
         * Order matters: the counter resets come before the final line that derives counter from
         * nextCounter.
         */
        init {
            initBuffer()
            slot = 0
            nextSlot = 1
            counter = 0
            nextCounter = 1
            initKeys()
            // These results are discarded, so none of these calls affects the fields set here.
            SystemClock.uptimeMillis()
            KeyEvent.normalizeMetaState(0)
            SystemClock.elapsedRealtime()
            ViewConfiguration.getScrollFriction()
            ViewConfiguration.getGlobalActionKeyTimeout()
            ViewConfiguration.getScrollBarSize()
            TextUtils.getOffsetAfter("", 0)
            ViewConfiguration.getTapTimeout()
            KeyEvent.getMaxKeyCode()
            // nextCounter is 1 at this point, so counter ends as (1 + 53) % 128 = 54.
            counter = (nextCounter + 53) % 128
        }

        /**
         * initKeys and initBuffer are public statics, so calling either again resets its fields to
         * the same constants.
         */
        @JvmStatic
        fun initKeys() {
            key1 = 343741288
            marker = '\u910a'
            seed = -6503645603329928344L
            key2 = -1449987494
            key3 = -1878985097
            mask = 609312724
            data = byteArrayOf()
        }

        @JvmStatic
        fun initBuffer() {
            buffer = byteArrayOf()
            BUFFER_SIZE = 93
        }

        // Hands a null through to the worker's constructor without a compile-time nullability error.
        @Suppress("UNCHECKED_CAST")
        private fun <T> absent(): T = null as T
    }
}

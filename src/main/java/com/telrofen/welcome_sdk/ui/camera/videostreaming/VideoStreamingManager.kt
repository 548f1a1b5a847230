/*
 * Holds file-level counters and seeds that the setup property initializes once: it calls values to
 * assign the seeds, makes platform calls whose results are discarded, and steps counter modulo
 * 128.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration

private var counter: Int = 1

private var seedB: Int = 0

private var seedC: Int = 0

private var seedA: Int = 0

private var seedD: Int = 0

private var keyBytes: ByteArray = byteArrayOf()

fun values() {
    seedD = 1023770217
    seedB = -524715959
    seedA = 1937871847
    keyBytes = byteArrayOf()
}

private val setup: Unit = run {
    counter = 1

    values()

    Color.rgb(0, 0, 0)

    SystemClock.currentThreadTimeMillis()

    KeyEvent.getDeadChar(0, 0)

    ViewConfiguration.getWindowTouchSlop()

    SystemClock.elapsedRealtime()

    // seedC is 0 here, so next is 1, counter becomes 1 and the branch is skipped.
    val next = seedC + 1

    counter = next % 128

    if (next % 2 == 0) {
        63 / 0
    }
}

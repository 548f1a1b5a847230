package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

private var seedA: Int = 0
private var byteTable: ByteArray? = null
private var seedC: Int = 0
private var stateB: Int = 1
private var seedB: Int = 0

private var stateA: Int = run {
    initTables()
    // Results are discarded.
    TextUtils.lastIndexOf("", '0')
    SystemClock.elapsedRealtimeNanos()
    TextUtils.lastIndexOf("", '0')
    View.resolveSizeAndState(0, 0, 0)
    Color.green(0)
    val next = stateB + 17
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    next % 128
}

fun initTables() {
    seedA = 824697237
    seedB = -524716031
    seedC = -1141920296
    byteTable = byteArrayOf()
}

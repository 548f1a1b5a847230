package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.graphics.Color

private var tableKey: Int = 0

private var table: CharArray? = null

private var decodeEnabled: Boolean = false

private var tableReady: Boolean = false

private var counter: Int = 0

private var sequence: Int = 1

// Sets up the tables and runs the step check once when the file class loads.
private val initialization: Unit = run {
    cancel()
    Color.red(0)
    val i = counter + 25
    sequence = i % 128
    if (i % 2 == 0) {
        throw NullPointerException()
    }
}

fun cancel() {
    tableKey = -1638656858
    decodeEnabled = true
    tableReady = true
    table = charArrayOf()
}

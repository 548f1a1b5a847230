/*
 * Keeps a seed, four key characters and a counter as file-level state. The counter's initializer
 * calls resetKeys, and the keys are declared first, so their own zero initializers run before it
 * and do not overwrite its values.
 */
package com.telrofen.welcome_sdk.modules

import android.graphics.ImageFormat
import android.view.View
import android.view.ViewConfiguration

private var seed: Int = 0
private var firstKey: Char = '\u0000'
private var secondKey: Char = '\u0000'
private var thirdKey: Char = '\u0000'
private var fourthKey: Char = '\u0000'

// Sets the key characters, touches a few platform APIs and derives the counter.
private var counter: Int = run {
    resetKeys()
    ImageFormat.getBitsPerPixel(0)
    ViewConfiguration.getMinimumFlingVelocity()
    View.combineMeasuredStates(0, 0)
    // With seed 0, next is 67, which is odd, so no exception is thrown and counter becomes 67.
    val next = seed + 67
    val result = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    result
}

public fun resetKeys() {
    firstKey = '\udff3'
    secondKey = '\u317e'
    thirdKey = '\ubf91'
    fourthKey = '\u775f'
}

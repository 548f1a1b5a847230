/*
 * Runs initMagic, setting magicLong, before magicIndex gets (facingSeed + 9) % 128, which is 10.
 */
@file:JvmName("IncodeDebugTreeKt")

package com.telrofen.welcome_sdk

import android.text.TextUtils

private var facingSeed = 1
private var magicLong = 0L
private var magicIndex = run {
    initMagic()
    TextUtils.lastIndexOf("", '0')
    (facingSeed + 9) % 128
}

fun initMagic() {
    magicLong = -2453485885591023706
}

/*
 * Keeps the array returned by FileHelper.loadAssetLines in memory and hands out its entries by
 * index.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context
import java.io.IOException

/**
 * Holds the strings loaded from a secrets asset file.
 */
object SecretsHolder {
    private lateinit var lines: Array<String>
    private var stateA: Int = 1
    private var stateB: Int = (stateA + 29) % 128

    @JvmStatic
    fun getLine(idx: Int): String {
        stateB = (stateA + 59) % 128
        // load must run first, or reading lines throws UninitializedPropertyAccessException. An
        // idx outside the array throws.
        return lines[idx]
    }

    @JvmStatic
    @Throws(IOException::class)
    fun load(context: Context, name: String) {
        stateB = (stateA + 103) % 128
        // A later load replaces the whole array.
        lines = FileHelper.loadAssetLines(context, name)
        stateB = (stateA + 93) % 128
    }
}

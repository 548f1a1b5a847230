/*
 * Supplies runtime helpers: a string describing the Java VM, the current epoch time in
 * milliseconds, and a random 8-4-4-4-12 identifier built from lowercase hex digits.
 */
package com.solvidor.clientcore.core

import kotlin.ranges.random

internal val platform: String =
    "${System.getProperty("java.vm.version")} ${System.getProperty("java.vm.vendor")}${System.getProperty("java.vm.name")}"

internal fun generateTimeStamp(): Number = System.currentTimeMillis()

internal fun generateUUID(): String =
    "${uuidToken(8)}-${uuidToken(4)}-${uuidToken(4)}-${uuidToken(4)}-${uuidToken(12)}"

private fun uuidToken(len: Int): String {
    val base16Chars = listOf('a', 'b', 'c', 'd', 'e', 'f')
    var result = ""

    (1..len).forEach { _ ->
        val randomNum = (0..15).random()

        // Draws 0–15 per character: values below 10 append as a digit, others index a–f, e.g. 12
        // becomes 'c'.
        result += if (randomNum < 10) {
            randomNum
        } else {
            base16Chars[randomNum - 10]
        }
    }

    return result
}

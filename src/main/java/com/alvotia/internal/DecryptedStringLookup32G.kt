/*
 * Recomputes a string on every call from the fixed 32 bytes, passing the first 16 to CipherEngine
 * as iv and the last 16 as the data to process.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32G : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(3, -38, -63, -28, -12, -55, -54, 53, -79, 111, -11, -33, -93, 31, 41, 54, 73, 88, -85, -91, -98, 62, 58, -52, -21, 21, -107, -1, 109, -111, 115, -124)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // copyOfRange(16, 32) yields 16 bytes, since the upper bound is exclusive.
        val s = bytes.copyOfRange(16, 32)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}

/*
 * Recomputes one string on each call from a fixed 32-byte array: bytes 0 to 15 go to CipherEngine
 * as iv and bytes 16 to 31 as input.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32B : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(-101, 12, -98, 88, 70, 37, -77, 86, -105, 12, -51, 121, 120, 113, 40, 43, -109, 14, -90, 50, 72, -126, 27, 54, -126, -52, 45, 52, -17, 58, 118, 85)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        val s = bytes.copyOfRange(16, 32)
        // A new CipherEngine is built per call from keySource.bytes, so no engine state carries
        // over between calls.
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}

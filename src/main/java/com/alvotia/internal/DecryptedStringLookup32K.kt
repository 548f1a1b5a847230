/*
 * Turns the fixed 32-byte array into a string on every call: CipherEngine processes the last 16
 * bytes, using the first 16 as iv and a fresh table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32K : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(-110, 42, 35, 8, -65, -49, -6, 74, -34, -125, 73, -105, -42, 30, 55, 48, -94, 19, -60, -26, -21, -75, 110, 87, 1, -8, -115, 80, -44, -121, -101, 110)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        val s = bytes.copyOfRange(16, 32)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        // Wipes the table only after its bytes have been handed to CipherEngine and processed.
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}

/*
 * Builds one string per call by handing CipherEngine the second 16 bytes of the fixed array, with
 * the first 16 as iv and a freshly built table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32D : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(55, -107, -53, -63, 13, -40, -116, -88, 115, 15, -114, 60, -69, -108, 30, 35, 46, -33, 121, -107, -98, -51, 95, -35, -121, 49, 73, 93, -102, -36, 24, 22)
        // A fresh table is built on each call because it is wiped before the method returns.
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        val s = bytes.copyOfRange(16, 32)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}

/*
 * Recovers a string on each call by decrypting bytes 16 to 47 of a 48-byte pack, with bytes 0 to
 * 15 as the IV, under a per-call key table.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString142 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(72, -114, -70, 77, 17, -24, -99, -68, 99, 9, 23, 121, -98, 44, 97, 101, -36, -110, -86, -48, 23, 26, -98, -17, -83, -81, 104, 106, 59, -108, 55, -32, 99, -11, 41, 93, -117, -43, 13, 37, 115, -60, -110, -98, 123, -66, 120, 127)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 48)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        // The key table is wiped as soon as decrypt returns.
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}

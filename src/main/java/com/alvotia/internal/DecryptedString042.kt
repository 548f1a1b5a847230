/*
 * Decrypts a 32-byte pack per call, with bytes 0 to 15 as the IV and bytes 16 to 31 as the
 * ciphertext; the key table is rebuilt and wiped each time.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString042 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(127, -52, 28, -85, -29, -2, 2, -119, -50, 32, 76, 8, 0, -39, 120, 110, -52, -84, 59, -28, -121, 18, 89, -121, -69, 65, 117, 96, 121, 96, -11, 49)
        val key = ByteTableFactory.newKeyTable()
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 32)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        // trim strips leading and trailing whitespace from the decoded text.
        return String(out, Charsets.UTF_8).trim()
    }
}

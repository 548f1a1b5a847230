/*
 * Each invoke yields text decrypted from a 32-byte pack: a 16-byte IV, then 16 bytes of
 * ciphertext.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedString082 : Function0<Any> {
    override fun invoke(): Any {
        val pack = byteArrayOf(-73, -97, 110, -1, -97, 92, 31, 9, -93, -70, 18, 60, -34, -73, -63, -82, 65, 72, 13, -96, 7, 49, -45, 50, -21, 99, -61, 78, 118, -119, 70, 104)
        val key = ByteTableFactory.newKeyTable()
        // copyOfRange excludes its end index, so (0, 16) takes exactly bytes 0 to 15.
        val iv = pack.copyOfRange(0, 16)
        val cipher = pack.copyOfRange(16, 32)
        val out = CipherEngine(key.bytes, iv, null).decrypt(cipher)
        key.wipe()
        return String(out, Charsets.UTF_8).trim()
    }
}

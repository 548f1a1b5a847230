/*
 * Each call decrypts a 64-byte embedded array with a key table built fresh for that call. Bytes 0
 * to 15 set up CipherEngine, bytes 16 to 63 are the encrypted payload, and the key is wiped once
 * decryption returns.
 */
package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString163 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(16, 77, -70, 86, 6, 114, -11, -74, 72, -5, -105, 90, -109, 11, 69, 72, 38, 1, 12, -39, 125, -32, -70, 82, 41, 106, 99, -1, -66, 88, -127, -126, 77, -64, -36, 45, -114, 113, 43, 117, 50, 10, 74, -83, 68, -48, -9, -104, 111, -49, -109, -80, -121, 93, -37, -18, 66, 20, 53, -9, -13, 126, -9, -46)
        val km = ByteTableFactory.buildShortTableA()
        val iv = p.copyOfRange(0, 16)
        val c = p.copyOfRange(16, 64)
        val plain = CipherEngine(km.bytes, iv, null).decrypt(c)
        km.wipe()
        // The UTF-8 text is trimmed, so whitespace around the plaintext never reaches callers.
        return String(plain, Charsets.UTF_8).trim()
    }
}

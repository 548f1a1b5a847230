/*
 * Rebuilds one embedded String on every call by decrypting 16 bytes of ciphertext with the IV
 * stored in front of it. Nothing persists between calls.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor7 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(130.toByte(), 5, 224.toByte(), 230.toByte(), 7, 236.toByte(), 128.toByte(), 187.toByte(), 6, 121, 148.toByte(), 63, 23, 202.toByte(), 25, 159.toByte(), 233.toByte(), 188.toByte(), 97, 163.toByte(), 74, 164.toByte(), 105, 12, 225.toByte(), 123, 200.toByte(), 250.toByte(), 240.toByte(), 212.toByte(), 122, 204.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // The ciphertext is the 16 bytes at indices 16 to 31, and data must hold at least 32 bytes
        // or copyOfRange throws.
        val cipherData = data.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // The wipe runs only after decrypt has returned.
        table.wipe()
        // Decoded as UTF-8, then trimmed, then returned typed as Any.
        return String(result, Charsets.UTF_8).trim()
    }
}

/*
 * Rebuilds one embedded String on each call, with a new table and engine every time, so repeated
 * calls repeat the whole decryption.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor10 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(226.toByte(), 246.toByte(), 244.toByte(), 63, 221.toByte(), 252.toByte(), 34, 147.toByte(), 200.toByte(), 79, 14, 186.toByte(), 40, 164.toByte(), 197.toByte(), 162.toByte(), 144.toByte(), 115, 110, 244.toByte(), 243.toByte(), 60, 171.toByte(), 120, 85, 204.toByte(), 64, 127, 39, 41, 28, 134.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // The ciphertext is the 16 bytes at indices 16 to 31, and copyOfRange throws if data holds
        // fewer than 32 bytes.
        val cipherData = data.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // This runs only after decrypt has returned, so the engine is done reading table.bytes by
        // then.
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}

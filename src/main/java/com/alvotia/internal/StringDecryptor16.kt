/*
 * Rebuilds one embedded String on each invocation. A fixed byte array is split into a 16-byte IV
 * and a 32-byte ciphertext, and the ciphertext is decrypted by an engine built from a new table.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor16 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(189.toByte(), 158.toByte(), 120, 106, 41, 192.toByte(), 32, 213.toByte(), 199.toByte(), 150.toByte(), 225.toByte(), 75, 209.toByte(), 89, 23, 23, 45, 147.toByte(), 99, 237.toByte(), 203.toByte(), 134.toByte(), 174.toByte(), 100, 97, 141.toByte(), 191.toByte(), 243.toByte(), 67, 88, 192.toByte(), 250.toByte(), 99, 184.toByte(), 167.toByte(), 234.toByte(), 240.toByte(), 39, 147.toByte(), 206.toByte(), 219.toByte(), 154.toByte(), 123, 190.toByte(), 98, 209.toByte(), 122, 93)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // This takes indices 16 to 47, and bytes beyond 47 would be ignored.
        val cipherData = data.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // This follows decrypt so that table.bytes stays available while the engine uses it.
        table.wipe()
        // The result is typed Any, so callers need a cast.
        return String(result, Charsets.UTF_8).trim()
    }
}

/*
 * Returns one embedded String per invocation by splitting a fixed array into a 16-byte IV and 32
 * bytes of ciphertext and decrypting with a newly built engine. No result is cached, so every call
 * decrypts again.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor4 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(140.toByte(), 155.toByte(), 179.toByte(), 100, 119, 133.toByte(), 216.toByte(), 196.toByte(), 66, 180.toByte(), 174.toByte(), 20, 174.toByte(), 136.toByte(), 120, 232.toByte(), 175.toByte(), 206.toByte(), 176.toByte(), 239.toByte(), 13, 252.toByte(), 144.toByte(), 76, 208.toByte(), 28, 193.toByte(), 55, 107, 49, 152.toByte(), 99, 130.toByte(), 87, 107, 152.toByte(), 130.toByte(), 23, 119, 132.toByte(), 244.toByte(), 185.toByte(), 138.toByte(), 209.toByte(), 63, 136.toByte(), 239.toByte(), 50)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // The ciphertext is the 32 bytes at indices 16 to 47, and copyOfRange throws if data is
        // shorter than 48 bytes.
        val cipherData = data.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // This runs after decrypt has returned, once table.bytes is no longer needed.
        table.wipe()
        // Decoded as UTF-8 and trimmed, then returned as Any.
        return String(result, Charsets.UTF_8).trim()
    }
}

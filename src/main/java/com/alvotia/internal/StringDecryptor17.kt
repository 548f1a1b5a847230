/*
 * Produces the longest-ciphertext String of this group of objects on each call. It copies a
 * 16-byte IV and 64 bytes of ciphertext out of a fixed array and decrypts them with a freshly
 * built engine, without caching.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor17 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(199.toByte(), 240.toByte(), 158.toByte(), 1, 50, 210.toByte(), 1, 163.toByte(), 12, 149.toByte(), 119, 46, 10, 113, 3, 98, 37, 18, 37, 92, 3, 122, 136.toByte(), 136.toByte(), 215.toByte(), 33, 64, 116, 43, 213.toByte(), 217.toByte(), 119, 239.toByte(), 122, 153.toByte(), 57, 87, 225.toByte(), 108, 65, 16, 127, 121, 183.toByte(), 255.toByte(), 162.toByte(), 42, 60, 135.toByte(), 232.toByte(), 140.toByte(), 152.toByte(), 172.toByte(), 64, 9, 46, 198.toByte(), 149.toByte(), 62, 217.toByte(), 49, 129.toByte(), 103, 100, 100, 30, 94, 127, 155.toByte(), 119, 60, 159.toByte(), 38, 229.toByte(), 229.toByte(), 0, 247.toByte(), 121, 1, 5)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // Ciphertext is indices 16 to 79, 64 bytes, and copyOfRange throws if data holds fewer
        // than 80 bytes.
        val cipherData = data.copyOfRange(16, 80)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // This runs after decrypt has returned, once the engine no longer needs table.bytes.
        table.wipe()
        // UTF-8 decoding is followed by trim, so trailing whitespace in the plaintext is dropped.
        return String(result, Charsets.UTF_8).trim()
    }
}

/*
 * Produces the largest embedded String of this group of objects on each call. A fixed array is
 * split into a 16-byte IV and 80 bytes of ciphertext, which an engine built from a fresh table
 * decrypts, and the UTF-8 text is trimmed. Every invocation repeats the full decryption, since
 * nothing is cached.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor9 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(208.toByte(), 19, 232.toByte(), 154.toByte(), 77, 62, 84, 213.toByte(), 94, 54, 157.toByte(), 22, 107, 20, 172.toByte(), 7, 237.toByte(), 154.toByte(), 15, 92, 123, 88, 76, 17, 159.toByte(), 231.toByte(), 34, 35, 214.toByte(), 238.toByte(), 19, 169.toByte(), 29, 132.toByte(), 237.toByte(), 89, 169.toByte(), 40, 233.toByte(), 39, 215.toByte(), 195.toByte(), 120, 99, 103, 168.toByte(), 98, 177.toByte(), 254.toByte(), 198.toByte(), 150.toByte(), 94, 203.toByte(), 96, 26, 255.toByte(), 221.toByte(), 56, 222.toByte(), 41, 123, 180.toByte(), 189.toByte(), 76, 85, 161.toByte(), 44, 180.toByte(), 8, 48, 3, 59, 11, 32, 81, 177.toByte(), 211.toByte(), 252.toByte(), 41, 70, 0, 160.toByte(), 111, 0, 102, 235.toByte(), 244.toByte(), 36, 59, 142.toByte(), 144.toByte(), 115, 128.toByte(), 140.toByte(), 74, 36)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // The ciphertext is the 80 bytes at indices 16 to 95, and copyOfRange throws if data holds
        // fewer than 96 bytes.
        val cipherData = data.copyOfRange(16, 96)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // This must stay after decrypt, because the engine was constructed from table.bytes.
        table.wipe()
        // trim drops leading and trailing whitespace, and the String is returned as Any.
        return String(result, Charsets.UTF_8).trim()
    }
}

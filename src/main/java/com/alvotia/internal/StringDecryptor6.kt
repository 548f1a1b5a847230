/*
 * Produces one embedded String per invocation from a 16-byte IV and 16 bytes of ciphertext,
 * building the table and engine anew each time.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor6 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(100, 206.toByte(), 87, 133.toByte(), 235.toByte(), 184.toByte(), 98, 186.toByte(), 184.toByte(), 18, 112, 18, 30, 244.toByte(), 4, 0, 146.toByte(), 253.toByte(), 152.toByte(), 239.toByte(), 140.toByte(), 207.toByte(), 74, 109, 234.toByte(), 110, 190.toByte(), 77, 5, 23, 171.toByte(), 48)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // This takes indices 16 to 31, and copyOfRange throws if data is shorter than 32 bytes.
        val cipherData = data.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // This comes after decrypt, since the engine reads table.bytes.
        table.wipe()
        // The result is decoded as UTF-8, trimmed of surrounding whitespace, and returned as Any.
        return String(result, Charsets.UTF_8).trim()
    }
}

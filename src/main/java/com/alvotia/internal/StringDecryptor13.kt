/*
 * Recovers one embedded String when invoked: the first 16 bytes become the IV, the next 32 bytes
 * are decrypted, and the UTF-8 result is trimmed.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor13 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(157.toByte(), 111, 57, 52, 251.toByte(), 133.toByte(), 3, 235.toByte(), 33, 53, 35, 33, 145.toByte(), 3, 48, 57, 186.toByte(), 60, 67, 172.toByte(), 176.toByte(), 145.toByte(), 137.toByte(), 175.toByte(), 76, 242.toByte(), 69, 183.toByte(), 130.toByte(), 247.toByte(), 76, 19, 86, 111, 239.toByte(), 2, 163.toByte(), 122, 224.toByte(), 158.toByte(), 181.toByte(), 230.toByte(), 96, 246.toByte(), 155.toByte(), 215.toByte(), 105, 234.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // Ciphertext spans indices 16 to 47, 32 bytes.
        val cipherData = data.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // This must follow decrypt, since the engine was built from table.bytes.
        table.wipe()
        // Bytes are decoded as UTF-8, then surrounding whitespace is removed, so padding that
        // decodes to spaces does not reach callers.
        return String(result, Charsets.UTF_8).trim()
    }
}

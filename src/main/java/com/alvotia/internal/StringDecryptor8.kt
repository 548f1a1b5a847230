/*
 * Decrypts a fixed byte array into a String on each invocation. The IV is the first 16 bytes and
 * the ciphertext is the next 16, and a fresh engine is used every time.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor8 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(238.toByte(), 233.toByte(), 196.toByte(), 209.toByte(), 249.toByte(), 54, 182.toByte(), 13, 239.toByte(), 20, 208.toByte(), 124, 213.toByte(), 9, 44, 203.toByte(), 12, 66, 242.toByte(), 24, 161.toByte(), 95, 31, 215.toByte(), 66, 127, 209.toByte(), 132.toByte(), 37, 142.toByte(), 219.toByte(), 181.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // This takes indices 16 to 31, and copyOfRange throws if data holds fewer than 32 bytes.
        val cipherData = data.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // This follows decrypt, so the engine has finished with table.bytes.
        table.wipe()
        // trim removes surrounding whitespace, and callers cast the Any result.
        return String(result, Charsets.UTF_8).trim()
    }
}

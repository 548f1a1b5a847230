/*
 * Decrypts a fixed byte array into a String on each call, using a 16-byte IV and 16 bytes of
 * ciphertext. Nothing is kept after return.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor15 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(253.toByte(), 101, 33, 254.toByte(), 112, 239.toByte(), 175.toByte(), 169.toByte(), 152.toByte(), 210.toByte(), 185.toByte(), 178.toByte(), 255.toByte(), 99, 221.toByte(), 37, 121, 52, 40, 76, 189.toByte(), 182.toByte(), 251.toByte(), 152.toByte(), 203.toByte(), 81, 193.toByte(), 75, 211.toByte(), 235.toByte(), 96, 97)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // The ciphertext is the 16 bytes at indices 16 to 31, and copyOfRange throws if data holds
        // fewer than 32 bytes.
        val cipherData = data.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        table.wipe()
        // trim removes leading and trailing whitespace from the decoded text.
        return String(result, Charsets.UTF_8).trim()
    }
}

/*
 * Decrypts a fixed byte array into a String on each call, using its first 16 bytes as the IV and
 * the next 16 as ciphertext.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor5 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(186.toByte(), 142.toByte(), 196.toByte(), 159.toByte(), 249.toByte(), 237.toByte(), 89, 45, 26, 64, 221.toByte(), 218.toByte(), 83, 129.toByte(), 20, 239.toByte(), 14, 34, 88, 160.toByte(), 43, 195.toByte(), 105, 39, 193.toByte(), 130.toByte(), 207.toByte(), 12, 201.toByte(), 8, 2, 44)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // The ciphertext is the 16 bytes at indices 16 to 31, and copyOfRange throws if data holds
        // fewer than 32 bytes.
        val cipherData = data.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        table.wipe()
        // trim strips leading and trailing whitespace, and callers must cast the Any result to
        // String.
        return String(result, Charsets.UTF_8).trim()
    }
}

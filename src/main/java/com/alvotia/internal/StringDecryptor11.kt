/*
 * Produces one embedded String per call by splitting a fixed byte array into IV and ciphertext and
 * decrypting it with a freshly built engine. No state survives the call.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor11 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(205.toByte(), 236.toByte(), 32, 19, 137.toByte(), 35, 169.toByte(), 183.toByte(), 13, 227.toByte(), 57, 191.toByte(), 69, 99, 24, 187.toByte(), 156.toByte(), 57, 83, 49, 195.toByte(), 195.toByte(), 48, 104, 247.toByte(), 65, 90, 65, 31, 200.toByte(), 55, 119, 51, 5, 79, 2, 61, 47, 119, 64, 138.toByte(), 246.toByte(), 224.toByte(), 33, 214.toByte(), 249.toByte(), 228.toByte(), 199.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // The ciphertext is the 32 bytes at indices 16 to 47, and any bytes after index 47 are
        // ignored.
        val cipherData = data.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        table.wipe()
        // trim strips leading and trailing whitespace from the decoded text before it is returned
        // as Any.
        return String(result, Charsets.UTF_8).trim()
    }
}

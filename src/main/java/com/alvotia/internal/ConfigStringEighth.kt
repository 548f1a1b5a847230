/*
 * Yields one configuration string per call by building a fresh byte table, splitting the 64-byte
 * array and decrypting its tail; no result is cached, so each call redoes the work.
 */
package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringEighth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            97, 125, 125, -21, 73, -121, -10, -32, 59, 50, 65, -95, -92, 5, 120, -36,
            79, -128, 78, -64, -97, 51, -10, 89, -95, 29, -56, -45,
            72, -77, 18, -18, 19, -31, 23, -19, -120, 117, 102, 66,
            -17, 7, 118, -74, -8, -50, -26, 4, 93, -54, -68,
            49, 22, -80, 23, -121, 58, 88, 69, -67, -28, 91,
            -54, -124,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // Ends at 64, the array's length, leaving a 48-byte body.
        val body = data.copyOfRange(16, 64)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}

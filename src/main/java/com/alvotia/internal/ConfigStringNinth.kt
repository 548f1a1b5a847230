/*
 * Decodes one configuration string on demand: a table is built, the 64-byte array is split 16/48,
 * the body is decrypted and the table is wiped before UTF-8 decoding.
 */
package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringNinth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            102, -92, -117, 122, -33, 42, 43, -49, -125, 7, -117, 17, -81, -91, 68, -104,
            79, -53, -104, 12, -6, 120, 70, 101, -91, -84, -67, 77,
            -62, 41, 38, 29, -110, -67, -48, 100, 107, 40, -106, 56,
            -64, 35, -127, 40, -93, -115, 16, 118, 105, -25, 62,
            -60, -63, 5, -54, 104, 64, -19, -11, -79, -71, 12,
            48, -78,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // The end bound equals data.size; a shorter array would make copyOfRange throw.
        val body = data.copyOfRange(16, 64)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}

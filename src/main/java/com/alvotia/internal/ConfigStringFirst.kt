/*
 * Returns a configuration string by splitting its embedded 64 bytes and handing the tail to
 * AesCipher with a table built at each call; the table is wiped before the text is returned.
 */
package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringFirst : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            4, -43, -31, 3, 73, -68, 110, -105, -80, 106, -55, 80, -110, 20, 42, -14,
            -1, -55, -114, -125, 33, 104, 7, -34, 112, 58, -5, -21, -94, -58, 57, 77,
            84, 14, -79, 85, -124, -87, 97, 20, 14, 37, 11,
            49, -63, 126, -85, 105, -16, -67, 40, -80, 109, -3, 49, -37,
            -126, 43, 63, -92, 127, 44, -116, -117,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        val body = data.copyOfRange(16, 64)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // trim drops leading and trailing whitespace from the UTF-8 text.
        return String(plain, Charsets.UTF_8).trim()
    }
}

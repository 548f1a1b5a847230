/*
 * Gives one configuration string per call from an embedded 64-byte array, of which the last 48
 * bytes are decrypted with a table rebuilt each time and wiped once decryption returns.
 */
package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringSixteenth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            61, -23, -110, -121, 11, -51, -127, -47, 35, -50, -126, -88,
            -40, -3, 94, -77, -69, -27, -118, 61, 76, -36, 70, -23,
            -17, -120, -109, 68, 35, -11, -100, 17, -89, -30, -7, 23,
            -119, -91, -104, -85, -116, -15, 50, -5, -36, -28, 62, 43,
            -4, 116, 115, -118, 125, -85, 119, 15, -112, 5, 119, -11,
            123, -26, 14, -36,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        val body = data.copyOfRange(16, 64)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        table.wipe()
        // trim removes surrounding whitespace, so the result may be shorter than the decoded
        // bytes.
        return String(plain, Charsets.UTF_8).trim()
    }
}

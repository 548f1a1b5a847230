/*
 * On each invoke the key table is rebuilt and the 96-byte blob is split into a 16-byte IV and 80
 * bytes of ciphertext. CipherEngine decrypts these bytes, and the result is decoded as trimmed
 * UTF-8.
 */
package com.alvotia.internal

internal object EncryptedStringLoader8 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -80, -32, -7, 89, -105, 17, -66, 109, 11, -89, -55, 103, -66, -112, 118, -16,
            53, 112, 73, 100, 94, -65, -37, -66, 87, -105, -52, 41, -100, 27, -5, 113,
            -103, -106, 81, -13, 70, 89, -83, -97, 5, 70, -7, 10, 43, -4, 23, -102,
            52, -105, 99, 59, 49, -102, -45, 92, -7, 22, -111, 102, -46, 73, 13, -104,
            -20, 104, -15, 55, 6, 99, 115, -46, -35, -114, 94, 112, 44, -75, -27, -75,
            -56, -20, -30, 66, 1, 119, -17, 64, -107, 40, -60, -72, -123, -122, -122, 40
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // The end index 96 is exclusive and equals blob.size, so 96 − 16 = 80 bytes are passed.
        val ciphertext = blob.copyOfRange(16, 96)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        // This call comes only after decrypt has returned.
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

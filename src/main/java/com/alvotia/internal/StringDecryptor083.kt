package com.alvotia.internal

internal object StringDecryptor083 {

    private val blob = byteArrayOf(31, 37, -11, 3, 11, 83, 117, 85, -17, -5, -53, -119, -101, -104, 27, 46, 23, -73, -2, -64, 91, 79, -76, -73, 100, -74, 23, -80, 122, -103, -39, -21)

    operator fun invoke(): String {
        val tableA = ByteTableFactory.buildShortTableA()
        // The first 16 bytes are the IV, and the last 16 are the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val plain = CipherEngine(tableA.bytes, iv, null).decrypt(ciphertext)
        // Wiped after decrypting.
        tableA.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}

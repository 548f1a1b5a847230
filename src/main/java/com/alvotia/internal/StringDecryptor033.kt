package com.alvotia.internal

internal object StringDecryptor033 {

    private val blob = byteArrayOf(-97, 98, -49, -19, -54, 61, -23, -71, -76, -104, -34, 66, 45, 88, -76, 72, 34, 119, -99, -6, 59, 42, -1, -113, 8, -117, -54, -82, 52, -102, 23, -14)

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

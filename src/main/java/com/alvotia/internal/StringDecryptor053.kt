package com.alvotia.internal

internal object StringDecryptor053 {

    private val blob = byteArrayOf(55, -89, 100, 95, -27, 118, -76, 119, 71, 122, -30, 21, -84, -73, -9, -8, 85, -25, 103, -126, 30, -12, -72, -6, 72, -10, 96, 127, 58, -44, -123, -94)

    operator fun invoke(): String {
        val tableA = ByteTableFactory.buildShortTableA()
        // Bytes 0 to 15 are the IV, and bytes 16 to 31 are the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val plain = CipherEngine(tableA.bytes, iv, null).decrypt(ciphertext)
        // Wiped after decrypting.
        tableA.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}

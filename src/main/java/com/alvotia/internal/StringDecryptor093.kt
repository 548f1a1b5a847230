package com.alvotia.internal

internal object StringDecryptor093 {

    private val blob = byteArrayOf(-42, 116, 38, -22, -6, 38, 33, -90, -99, 37, -54, -74, 2, 72, -17, 105, -113, -49, 105, -61, -119, -122, 27, -25, 3, 31, -115, -69, -71, -99, 107, 81, -13, 62, -17, -91, 86, -50, -83, 94, 66, 67, -22, -73, 122, -97, -71, -45)

    operator fun invoke(): String {
        val tableA = ByteTableFactory.buildShortTableA()
        // The first 16 bytes are the IV, and the other 32, from offset 16, are the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 48)
        val plain = CipherEngine(tableA.bytes, iv, null).decrypt(ciphertext)
        // Wiped once decrypt returns.
        tableA.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}

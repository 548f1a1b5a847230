package com.alvotia.internal

internal object StringDecryptor043 {

    private val blob = byteArrayOf(-84, 118, 103, -55, 31, 127, -64, -106, -16, 124, 42, -69, -58, -85, -87, -50, 7, -29, 12, -44, -117, 105, 116, 84, -122, 54, -45, -100, -120, 3, 35, 98, 48, -128, -15, -95, 49, 82, -64, 43, -4, -89, -60, 16, 16, -21, 16, -88)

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

package com.alvotia.internal

internal object StringDecryptor165 {

    private val blob = byteArrayOf(-49, -66, 77, 100, -34, -64, -94, 25, 89, -119, 39, -46, 97, 85, 35, 108, 112, -35, -63, -27, 5, 9, -11, -61, 70, -22, 35, 97, -67, -98, -67, -30, 110, -90, 81, 34, 37, -98, 67, -96, 97, -46, -46, 125, 96, -48, 65, -28)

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

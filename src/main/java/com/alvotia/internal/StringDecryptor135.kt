package com.alvotia.internal

internal object StringDecryptor135 {

    private val blob = byteArrayOf(-93, 29, -69, 54, 68, 51, 70, 115, -118, -20, 15, -46, 47, -16, 45, -10, -79, -19, -30, 80, -12, -104, 96, 94, -28, -6, 92, -124, 126, -59, -84, -101)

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

package com.alvotia.internal

internal object StringDecryptor175 {

    private val blob = byteArrayOf(-26, 73, 8, -18, 84, 84, 66, -55, 1, -48, -81, 6, -38, 113, -101, -40, 57, 110, 27, -71, 120, -43, -12, 45, 27, 0, -84, -128, 17, 78, 85, 12)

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

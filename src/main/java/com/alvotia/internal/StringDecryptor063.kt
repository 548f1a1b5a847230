package com.alvotia.internal

internal object StringDecryptor063 {

    private val blob = byteArrayOf(-120, 28, 62, -59, 17, 20, -10, -97, -53, -28, 4, 85, 127, 102, -94, 114, -33, -75, -91, 31, 111, 83, -2, -54, 12, -104, -57, 24, 124, -27, -121, -120)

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

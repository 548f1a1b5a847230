package com.alvotia.internal

internal object StringDecryptor155 {

    private val blob = byteArrayOf(-70, 25, -38, 70, -76, -125, -81, 76, -32, -39, -75, 49, 2, -54, 125, -18, -96, -80, -47, 112, -61, -79, 51, 35, -105, 66, 73, 48, -91, -55, 73, 92)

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

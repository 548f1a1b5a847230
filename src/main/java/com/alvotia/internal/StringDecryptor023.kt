package com.alvotia.internal

internal object StringDecryptor023 {

    private val blob = byteArrayOf(-117, 11, 108, -23, -51, -32, -44, -15, 107, -119, 27, -86, 60, 35, 55, 76, -119, 35, 83, -51, 6, -20, 76, -25, 52, 3, 24, -67, -17, 54, 29, -92)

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

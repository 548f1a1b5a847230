package com.alvotia.internal

internal object StringDecryptor073 {

    private val blob = byteArrayOf(-80, 69, -67, 51, -47, -114, 75, 98, -14, 119, 55, -26, 59, -88, 50, 45, 52, 90, -29, 67, 81, -39, 69, -118, -63, 32, -89, 123, 66, -72, 95, 78)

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

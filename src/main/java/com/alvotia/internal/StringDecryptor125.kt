package com.alvotia.internal

internal object StringDecryptor125 {

    private val blob = byteArrayOf(79, 69, -64, -69, 32, -79, -46, 10, -29, 114, -32, -81, -70, 84, 38, -11, -126, -1, 122, 127, 18, -88, -27, -72, -79, 3, 14, -19, 58, -17, -55, 82)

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

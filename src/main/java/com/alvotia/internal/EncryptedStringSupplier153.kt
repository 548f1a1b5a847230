package com.alvotia.internal

internal object EncryptedStringSupplier153 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -31, -34, 20, 33, 102, -109, -60, 7, -98, 76, 41, 50, 3, 123, 24, 115,
            37, 70, -16, 45, -16, -25, 72, -111, -46, -3, -116, 37, 114, -60, 78, -25
        )
        val key = ByteTableFactory.buildShortTableA()
        // Blob layout: bytes 0–15 are the IV, bytes 16–31 the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        val ct = blob.copyOfRange(16, 32)
        val plain = CipherEngine(key.bytes, iv, null).decrypt(ct)
        // Key is wiped once decrypt returns, before the text is decoded.
        key.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}

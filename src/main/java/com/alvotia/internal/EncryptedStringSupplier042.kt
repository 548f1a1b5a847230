package com.alvotia.internal

internal object EncryptedStringSupplier042 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -40, -65, -3, 88, -102, 54, 80, -67, -97, 14, -103, 50, -53, 54, 41, -23,
            4, -3, -8, -89, -46, 15, -7, 59, 104, 81, -6, 111, -55, 37, 27, -19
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

package com.alvotia.internal

internal object EncryptedStringSupplier052 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -65, 63, -103, -38, 31, 46, 125, 83, 120, 105, -115, -89, 62, 65, -58, -37,
            -90, 42, -8, -57, 107, -89, -100, 91, -40, -79, 46, -86, -70, -43, 104, 105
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

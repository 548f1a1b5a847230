package com.alvotia.internal

internal object EncryptedStringSupplier032 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -45, -93, -3, 4, -110, 90, -107, 96, 83, 12, 20, 99, -76, 78, -82, 34,
            30, 83, 79, -80, 120, -83, -2, -73, 125, 121, -122, -78, -7, -85, -110, 57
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

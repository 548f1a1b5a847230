package com.alvotia.internal

internal object EncryptedStringSupplier103 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            55, -24, 90, -20, -24, -58, -8, -13, -121, 86, 60, 61, -108, 88, 93, -2,
            -72, 78, -17, 7, -103, -112, -24, -101, 67, 38, -94, 121, -101, 63, -111, -55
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

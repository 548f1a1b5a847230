package com.alvotia.internal

internal object EncryptedStringSupplier113 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            28, 38, 119, -106, 27, -41, 73, -27, 32, 28, 92, 62, -96, 71, -26, -37,
            -126, 80, 80, -117, -30, 109, 119, 64, 30, 13, -16, -12, -17, -58, -30, -120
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

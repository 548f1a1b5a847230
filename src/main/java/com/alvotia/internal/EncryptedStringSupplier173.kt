package com.alvotia.internal

internal object EncryptedStringSupplier173 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            60, -109, 78, 76, -125, -60, 103, 4, 43, 69, -44, -37, 93, 34, 53, -99,
            115, 76, 102, 94, 43, 52, -93, -116, -109, -29, -86, 117, 5, -37, -60, -75,
            11, 44, -84, -57, 89, 109, 117, 29, -86, -33, 18, -94, -70, -82, 1, -115
        )
        val key = ByteTableFactory.buildShortTableA()
        // Blob layout: bytes 0–15 are the IV, bytes 16–47 the 32-byte ciphertext.
        val iv = blob.copyOfRange(0, 16)
        val ct = blob.copyOfRange(16, 48)
        val plain = CipherEngine(key.bytes, iv, null).decrypt(ct)
        // Key is wiped once decrypt returns, before the text is decoded.
        key.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}

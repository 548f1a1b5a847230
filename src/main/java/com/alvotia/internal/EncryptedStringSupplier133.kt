package com.alvotia.internal

internal object EncryptedStringSupplier133 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -118, 75, -79, 75, 39, 13, -27, -24, -48, -125, 56, -80, 35, -81, -67, 11,
            42, -17, -50, 113, 52, -28, -117, -97, 107, 116, 7, -13, -101, 35, -112, 3,
            -20, 76, -128, 7, -9, 25, 66, -69, -71, 1, -61, 32, -21, -73, 53, 105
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

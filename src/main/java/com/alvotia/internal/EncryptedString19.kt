package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString19 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(58, -29, 18, -61, -89, -45, 56, 109, -57, -122, 116, -19, -63, 101, -79, -118, 11, 33, 3, 47, 120, 63, -35, -29, 62, -54, -53, 44, -55, 46, 52, -8, -33, 23, -72, 71, -94, -33, -123, 7, -124, 118, -83, -14, -113, -97, 100, 112)
        val t = ByteTableFactory.buildShortTableA()
        val keyData = enc.copyOfRange(0, 16)
        // End index equals enc.size, 48, leaving 32 cipher bytes; a larger value makes copyOfRange
        // throw.
        val cipherData = enc.copyOfRange(16, 48)
        val plaintext = CipherEngine(t.bytes, keyData, null).decrypt(cipherData)
        // Runs after decrypt has read t.bytes.
        t.wipe()
        // Decoded as UTF-8; trim strips surrounding whitespace.
        return String(plaintext).trim()
    }
}

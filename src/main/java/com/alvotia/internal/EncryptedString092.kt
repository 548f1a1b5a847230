package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString092 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(24, -72, 20, -102, 48, -89, 95, -75, -99, 119, 46, 51, -123, 8, -95, 126, -43, 119, -118, -105, 119, 39, -98, 88, -93, -25, -26, 51, -7, -2, -71, 95, -68, -47, -54, 12, 11, -89, 101, 88, 86, 18, -97, -116, -118, 16, -35, 100)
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

package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString052 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(-105, 116, -47, -56, -33, -87, 75, 122, 120, 56, -126, 30, -22, -105, 100, -105, -25, -95, 77, 44, 98, 41, -55, -79, -118, -12, -59, 8, 8, 9, 14, 52, 115, -84, 106, -39, 62, 72, 23, 122, 14, -89, -103, -58, -11, -54, 33, -26)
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

package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString032 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(-95, 70, -126, -19, 98, 51, 23, -37, 71, 15, 64, 23, -113, -88, -35, 127, -25, 74, 77, 67, -31, -61, -128, -31, 70, -75, 123, 43, -15, -55, -112, 98, -40, 45, 45, 28, 23, 50, 118, -106, -94, 26, 75, 72, -105, -10, 116, 105)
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

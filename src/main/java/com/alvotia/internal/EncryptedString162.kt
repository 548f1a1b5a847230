package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString162 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(105, -85, -9, -127, 102, -75, 58, 119, 79, 30, 90, 3, 18, 52, 1, -35, 29, -1, 108, 108, -113, -2, -117, -69, 92, -27, -22, -91, -125, 106, -85, 39)
        val t = ByteTableFactory.buildShortTableA()
        val keyData = enc.copyOfRange(0, 16)
        // End index equals enc.size, 32; a larger value makes copyOfRange throw.
        val cipherData = enc.copyOfRange(16, 32)
        val plaintext = CipherEngine(t.bytes, keyData, null).decrypt(cipherData)
        // Runs after decrypt has read t.bytes.
        t.wipe()
        // Decoded as UTF-8; trim strips surrounding whitespace.
        return String(plaintext).trim()
    }
}

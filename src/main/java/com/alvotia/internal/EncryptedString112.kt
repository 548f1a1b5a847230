package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString112 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(55, 85, -51, -117, -110, 90, 39, 69, 124, -9, 57, 107, 84, 58, 85, -33, 33, -114, -59, -96, 96, 5, 39, -11, -47, -11, 7, 75, -114, 108, 15, -88)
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

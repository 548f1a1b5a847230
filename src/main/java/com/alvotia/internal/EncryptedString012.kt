package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString012 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(-70, 113, 35, 34, -121, 76, -64, -114, -92, 51, 24, -28, -21, -116, 64, -39, -53, -88, 31, -70, -118, 107, 76, -88, -22, -116, 17, 86, 10, -47, -49, -27)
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

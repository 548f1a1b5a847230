package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString072 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(-122, 52, -92, -89, -120, -91, -12, 37, -117, 19, -108, -1, 5, -117, 33, -115, -113, 124, 39, 83, 94, -21, -82, 114, -46, 11, 68, 122, -26, -72, -7, 92, -51, 48, 3, -13, -19, 46, 68, 41, 84, 7, 68, -34, 51, -73, 118, 9)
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

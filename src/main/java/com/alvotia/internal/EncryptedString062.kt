package com.alvotia.internal

// Decrypts the embedded bytes: the first 16 are key material, the rest is the cipher text.
internal object EncryptedString062 : Function0<String> {
    operator override fun invoke(): String {
        val enc = byteArrayOf(84, -1, 50, 88, 110, 39, -14, -45, 18, 93, 39, -105, 52, -92, -7, 0, 11, 9, 29, -11, -99, 96, -96, 126, 122, -67, 86, 29, -50, -62, 34, 57, -115, -120, 49, 122, -32, -42, 78, -21, -53, -128, 14, -97, 48, 120, -126, 49)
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

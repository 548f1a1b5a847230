package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier14 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(110, -62, -58, 114, 109, -56, -44, -9, 82, -69, 43, 81, 1, 82, -15, -24, 9, -52, 9, 87, 108, -118, 4, 105, 65, -80, 50, -44, -121, 70, -15, -75)
        // Built per call and wiped below once decoding finishes.
        val k = ByteTableFactory.buildShortTableA()
        // The ciphertext is t[16, 32).
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

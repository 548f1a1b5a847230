package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier10 : () -> String {
    override fun invoke(): String {
        // Sixteen setup bytes are followed by sixteen bytes of ciphertext, 32 in all.
        val t = byteArrayOf(26, -11, -38, 0, -32, 50, -65, 91, 40, -98, 43, -45, -62, -6, 75, -105, 32, -27, -72, 127, 95, -95, -85, 41, -6, 108, -84, 58, -97, 110, -111, -5)
        val k = ByteTableFactory.buildShortTableA()
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier12 : () -> String {
    /**
     * Nothing is cached between calls.
     */
    override fun invoke(): String {
        val t = byteArrayOf(34, -36, 12, -87, -124, 32, 104, 62, 7, -39, 3, 92, 16, 47, -103, 33, -29, 115, 27, -126, 87, -96, 11, 92, 69, -77, -18, -37, -112, -2, -40, -63, -114, 42, 26, -27, -78, -62, -104, -58, 13, -125, -47, -113, 18, -106, -85, -49)
        val k = ByteTableFactory.buildShortTableA()
        // Setup is t[0, 16) and ciphertext is t[16, 48), 32 bytes. Wiping follows string
        // construction.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,48)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

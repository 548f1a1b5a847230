package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier01 : () -> String {
    /**
     * Decoded again on every call; nothing is cached.
     */
    override fun invoke(): String {
        val t = byteArrayOf(-8, -73, 3, -75, -81, -46, 32, -36, -102, 93, -84, -40, 79, -46, -123, 111, 80, -42, 0, 90, 43, -76, -77, -54, -8, -120, 11, -70, 101, -36, -104, 25, -74, -112, 48, -1, -95, -121, -39, 59, 17, -97, -29, -32, 94, 87, 8, 91)
        val k = ByteTableFactory.buildShortTableA()
        // Bytes 16 until 48 are the 32-byte tail of t. The table is wiped only after the string is
        // built.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,48)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier08 : () -> String {
    /**
     * Decoded again on every call.
     */
    override fun invoke(): String {
        val t = byteArrayOf(90, 89, 33, 56, 73, 10, -94, -86, -36, 86, 1, -73, 7, 30, 95, 52, -5, 116, 95, 0, 126, 121, -58, 91, 111, -60, -86, 29, 73, -113, 118, 23, -91, -36, 96, 95, -72, 33, 80, 27, -39, -13, 3, 71, -91, 80, 10, -105, -72, 122, -94, -14, -29, -95, -127, -45, 45, 1, 83, 31, -76, 14, 98, -49)
        val k = ByteTableFactory.buildShortTableA()
        // This is the longest tail: bytes 16 until 64 give 48 bytes of ciphertext, three 16-byte
        // blocks.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,64)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

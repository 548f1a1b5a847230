package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier15 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(41, 90, -117, 77, 113, 82, -65, 25, -48, 60, -6, 5, -123, 2, 58, 24, 61, -2, 69, 19, -1, -81, -51, -90, -67, 75, 75, 120, 27, -94, 92, -50)
        val k = ByteTableFactory.buildShortTableA()
        // Both slices are copies of 16 bytes each, and the table is wiped after decoding.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

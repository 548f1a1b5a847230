package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier13 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(-104, 3, 94, -57, -72, 18, -26, -23, 121, 58, 124, -10, 20, -89, 117, -120, 98, 26, -103, -84, -29, -128, -16, -39, 3, -125, 13, -62, -42, -103, -108, 41)
        val k = ByteTableFactory.buildShortTableA()
        // One 16-byte block follows the setup bytes, and the result is trimmed before the table is
        // wiped.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

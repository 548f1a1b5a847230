package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier06 : () -> String {
    override fun invoke(): String {
        // The first 16 bytes set up the cipher, and the last 16 are the ciphertext.
        val t = byteArrayOf(-88, 56, 122, -46, -100, 18, 98, 54, -87, -49, 125, -51, 106, 125, 66, 42, -124, 33, -29, -12, -17, -50, -48, 113, -25, -127, -92, 66, 30, -59, 61, -66)
        // The table is wiped after use.
        val k = ByteTableFactory.buildShortTableA()
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

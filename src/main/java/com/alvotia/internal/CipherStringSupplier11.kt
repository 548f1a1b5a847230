package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier11 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(-85, 87, -70, -2, -122, 90, 58, 0, 94, 1, 113, -99, -4, -22, -47, -112, 117, -14, -24, 104, 65, -76, -58, 113, -100, 72, -128, 23, -127, 9, -96, -14)
        val k = ByteTableFactory.buildShortTableA()
        // The tail t[16, 32) is decoded as UTF-8 and trimmed, and only then is the table wiped.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

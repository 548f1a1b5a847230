package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier19 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(98, -60, 88, -46, 102, -122, 78, -59, 76, -66, 127, 41, 33, -67, -8, 58, -116, 14, -119, 2, 57, 21, 74, 80, 0, 114, 125, -51, 124, -75, -12, -51)
        val k = ByteTableFactory.buildShortTableA()
        // The table is wiped after the trimmed string is built, and the tail is t[16, 32).
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

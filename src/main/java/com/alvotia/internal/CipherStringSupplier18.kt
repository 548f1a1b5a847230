package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier18 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(-33, 66, -63, -122, 15, 86, -72, -30, 28, 72, -76, 91, 33, 103, -88, -11, -78, -109, 68, -74, -42, -84, 117, -118, -4, 76, 2, -49, -122, -17, -98, 64)
        val k = ByteTableFactory.buildShortTableA()
        // Decrypts the second 16 bytes of t, decodes them as UTF-8, trims the text, then wipes the
        // table.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

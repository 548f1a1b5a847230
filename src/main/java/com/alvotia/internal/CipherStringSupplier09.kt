package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier09 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(33, 56, 4, -95, -106, -112, -2, 125, -22, 66, 73, 23, -105, 120, 87, 48, -119, -1, 93, -126, 42, -74, 63, -19, -80, 3, 1, 94, -47, 52, 11, 59)
        val k = ByteTableFactory.buildShortTableA()
        // Decrypts bytes 16 until 32 with the shared table, then wipes that table.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

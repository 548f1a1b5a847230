package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier07 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(-43, -100, 86, -96, -6, 40, -119, 69, -95, -60, -90, 50, -61, 93, -39, 97, 108, 26, 28, 64, 82, -53, 36, 67, -15, -121, 50, -128, 26, 41, -55, -47)
        val k = ByteTableFactory.buildShortTableA()
        // wipe sits in also, so it runs only after decryption and decoding have used the table.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier02 : () -> String {
    /**
     * Each call rebuilds the table and decrypts again.
     */
    override fun invoke(): String {
        val t = byteArrayOf(69, -45, -49, -11, -17, -100, 57, -111, -40, 53, -56, 25, -11, 124, -2, 91, 113, -65, 53, -72, -100, 57, -28, 124, -45, 19, 14, 102, -53, -59, -86, -84)
        val k = ByteTableFactory.buildShortTableA()
        // The tail is bytes 16 until 32, one 16-byte block.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

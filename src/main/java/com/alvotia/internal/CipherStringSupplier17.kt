package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier17 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(-127, -26, 18, -6, -76, 17, 48, 79, -37, -7, -32, -103, -84, -127, 43, 37, 101, 48, -37, 106, -99, -126, 7, 27, -94, 49, 81, 126, 68, 32, 21, -95)
        val k = ByteTableFactory.buildShortTableA()
        // The setup block is t[0, 16) and the ciphertext is t[16, 32). The table is wiped once the
        // string exists.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

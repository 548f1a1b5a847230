package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier04 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(90, 7, 27, -97, 59, -6, -84, -63, -41, 2, 21, -56, -27, -70, -48, 43, -120, 46, 101, 12, -54, -118, -53, 69, 121, 60, -112, 41, -53, -116, 4, -16)
        val k = ByteTableFactory.buildShortTableA()
        // copyOfRange ends are exclusive, so 16 until 32 yields exactly 16 bytes, all of t after
        // the setup block.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier16 : () -> String {
    /**
     * Recomputed on every call.
     */
    override fun invoke(): String {
        val t = byteArrayOf(118, 125, -11, 112, -123, -110, 116, -118, 55, 85, -47, 39, -51, 94, 105, 13, 106, 47, -35, 27, 28, 109, 25, 122, -49, -99, -73, -8, -115, 103, -81, 30, 55, 95, -30, -35, 34, 121, -67, 75, -81, 18, -68, -68, 64, -35, 81, 55, 53, -41, -116, -20, 43, -43, -102, -122, -106, 19, 47, 103, 10, 69, -26, -4)
        val k = ByteTableFactory.buildShortTableA()
        // The ciphertext spans bytes 16 until 64, 48 bytes in three 16-byte blocks, and the result
        // is decoded as UTF-8 and trimmed.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,64)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

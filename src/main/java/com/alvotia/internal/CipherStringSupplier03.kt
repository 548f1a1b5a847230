package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier03 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(44, -51, 107, -84, -63, 95, 54, -55, -41, -106, 93, 60, 99, 3, -48, -37, 119, 14, -101, 100, -35, -58, 41, -78, 89, 44, -4, -85, 114, -117, 76, 80, -65, 115, 55, -96, -46, 81, -72, -31, 92, -86, -20, -76, -81, -1, -23, 67)
        // A fresh table is made per call, owned here and wiped before returning.
        val k = ByteTableFactory.buildShortTableA()
        // Decrypts the 32 bytes that follow the 16 setup bytes.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,48)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

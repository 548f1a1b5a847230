package com.alvotia.internal

/** Decodes an embedded string: the first 16 bytes set up the cipher, the rest is decrypted. */
internal object CipherStringSupplier05 : () -> String {
    override fun invoke(): String {
        val t = byteArrayOf(-20, -35, 36, 89, -103, 43, -95, -95, 121, 31, -110, 76, 0, -16, 25, -21, 12, 66, 76, -102, 97, -101, -37, -127, -56, -12, -127, 8, -78, 76, 56, 95)
        val k = ByteTableFactory.buildShortTableA()
        // Trim drops leading and trailing whitespace from the decoded text, after which the table
        // is wiped.
        return String(CipherEngine(k.bytes, t.copyOfRange(0,16), null).decrypt(t.copyOfRange(16,32)), Charsets.UTF_8).trim()
            .also { k.wipe() }
    }
}

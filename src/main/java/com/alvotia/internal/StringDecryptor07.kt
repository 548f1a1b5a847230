package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Icicle36 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            70, 118, 42, -21, -113, 108, 100, 56, -99, 90, -75, 102, -114, 55, 121, 113,
            -96, -31, 72, -3, -98, -113, -29, 15, 66, 21, 12, -2, -39, 121, 77, -59,
            -42, 80, 109, -48, -2, -62, -53, -75, 12, 4, -49, 44, 47, -82, 119, 11
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // 48-byte array: 16 key bytes, then a 32-byte payload from 16 to 47; changing the array
        // length means updating this end index.
        val payload = encrypted.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

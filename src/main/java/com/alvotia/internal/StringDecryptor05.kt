package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Frost91 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            -30, 43, -123, -28, -110, 94, 14, -74, 29, 14, -9, -5, -61, -19, 86, -105,
            88, -4, -104, 110, -122, -117, -53, 114, 88, 9, 43, -57, -125, 110, -127, 83
        )
        // A fresh table is built on every call.
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        val payload = encrypted.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        // The decoded bytes are read as UTF-8, and trim drops leading and trailing whitespace
        // before returning.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Blizzard18 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            79, -75, -28, -20, -101, 117, 12, -116, 19, -103, 45, -97, 0, -98, 22, -122,
            17, 74, -7, -100, 21, 58, 67, 93, 57, -63, 39, -114, -116, -25, 108, -84,
            -75, -46, 106, 18, -83, 23, 74, 58, 74, 47, 33, -79, -126, -8, 32, -77
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // Payload is indices 16..47 of the 48-byte array; a literal of another length needs this
        // end index changed to match.
        val payload = encrypted.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        // trim drops edge whitespace.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

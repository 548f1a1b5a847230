package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Rime21 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            127, 111, -92, -13, 41, 104, -86, -45, 25, 112, 22, -33, -33, 46, 77, 29,
            46, 94, 46, 44, 24, -10, 108, 30, -50, 4, 61, -113, -87, -17, -13, 53
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // Indices 16 to 31; copyOfRange's end is exclusive, so 32 takes the last byte of the
        // 32-byte array.
        val payload = encrypted.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

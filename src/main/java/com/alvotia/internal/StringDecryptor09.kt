package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Tundra09 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            51, 1, -96, 33, -94, -108, 83, 88, 121, -11, 112, 110, -37, -86, 24, -7,
            -118, -90, -116, 87, -68, -120, -103, 105, 59, 113, 106, -39, -18, -15, -65, 118
        )
        val table = ByteTableFactory.buildShortTableA()
        // The first 16 bytes are copied out as the key; the remaining 16, from index 16 to 31, are
        // the payload.
        val key = encrypted.copyOfRange(0, 16)
        val payload = encrypted.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

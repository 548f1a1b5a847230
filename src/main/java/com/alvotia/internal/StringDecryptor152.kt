package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Floe34 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            119, 122, -20, -88, -115, 93, -37, 5, -44, -100, 116, 24, -30, -111, -84, 49,
            107, -127, 88, -10, 48, -4, -93, -55, 4, 83, -61, -55, -112, -53, -87, -35,
            38, 100, 105, -79, -59, -82, 78, -36, 30, 56, -18, -19, 21, -74, 121, 95
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // 48-byte literal: key is indices 0..15, payload 16..47 (32 bytes); the end index has to
        // follow the array length.
        val payload = encrypted.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        // Trimmed of edge whitespace after UTF-8 decoding.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Frost29 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            -29, 92, -2, 86, 113, -20, 39, 47, -90, 0, -96, -104, -73, 23, -91, -118,
            57, 82, 121, 113, 8, -25, 71, 118, -5, 50, 65, 31, -11, 124, 75, 93
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // Bytes 16..31, the 16 bytes after the key; the end index equals the array size of 32.
        val payload = encrypted.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Snow64 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            75, -52, 29, -41, -73, 81, -1, 81, -26, 75, 0, 63, 31, -47, -127, 39,
            74, 8, -19, 35, -87, 56, 30, -64, -31, -3, -17, -50, 6, 51, 32, -4
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        val payload = encrypted.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        // Runs only after decrypt returns; the engine built on table.bytes is not used afterwards.
        table.wipe()
        // trim strips leading and trailing whitespace from the decoded text.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

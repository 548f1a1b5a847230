package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Snowdrift63 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            -91, -62, -92, 80, 125, 37, -69, -121, -72, -106, 21, -78, 8, -107, 111, -26,
            -7, -36, -118, 119, -86, 61, 4, -20, 68, -75, 33, 105, -24, 67, -75, 75
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        val payload = encrypted.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        // Called after decrypt returns; the engine given table.bytes is not used again below.
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

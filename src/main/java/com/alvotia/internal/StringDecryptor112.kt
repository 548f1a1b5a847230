package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Permafrost12 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            -118, -68, -46, 80, 33, -18, -81, 5, -91, -70, -106, 32, 78, -116, 127, 10,
            70, 55, -108, -105, -59, -37, 106, -21, -69, -105, 69, -9, 41, -102, -55, -25,
            7, -99, 29, 13, -24, 115, -71, -87, -116, -50, 25, 87, 2, 31, 42, -113,
            78, 35, -49, -102, -111, 78, -8, -128, 110, 66, 100, -99, 70, -70, -15, -43
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // This literal holds 64 bytes: 16 key bytes, then a 48-byte payload from index 16 to 63.
        val payload = encrypted.copyOfRange(16, 64)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        // trim strips leading and trailing whitespace from the UTF-8 text.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

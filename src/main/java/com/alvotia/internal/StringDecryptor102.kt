package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Hailstone47 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            80, -36, 49, 18, 115, 75, -13, 43, 68, 77, 125, -48, -70, 79, 71, 114,
            -4, -80, 15, 32, -14, 59, -89, 61, -42, 111, -19, -90, -123, 60, -76, 49,
            84, 35, -118, -112, 113, -79, 67, -106, -118, 44, 109, -12, -47, 10, -110, 83
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // 48 bytes in all, so the payload spans 16 to 47, 32 bytes; copyOfRange throws if the end
        // passes the array size.
        val payload = encrypted.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

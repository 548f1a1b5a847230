package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Hoarfrost40 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            -43, 3, 91, 116, 4, -64, 90, -100, 87, 116, -110, -122, -19, 118, 24, -25,
            57, -48, 83, 81, 82, 18, 90, 107, 68, -31, -113, 7, -96, -109, 126, -38,
            -1, 51, -122, -20, -27, 32, -62, 30, 5, -86, 63, -41, -127, -7, -30, 30,
            -52, 99, 115, -32, -36, 108, 126, -116, 87, 117, -68, -25, 59, 124, -12, 80
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // 64 bytes in all: after the 16-byte key, the payload spans indices 16 to 63, 48 bytes;
        // keep this end equal to the array size.
        val payload = encrypted.copyOfRange(16, 64)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

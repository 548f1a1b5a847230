package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Glacier73 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            126, 109, -12, -121, 12, 92, 47, -120, -121, 79, -43, 63, -88, 119, -2, 66,
            -37, 91, 37, 32, 99, -123, -11, -117, -31, 74, 103, -52, -21, 39, -12, -26
        )
        val table = ByteTableFactory.buildShortTableA()
        // Bytes 0..15 are the key and 16..31 the payload; both slices are copies, so the literal
        // array is left untouched.
        val key = encrypted.copyOfRange(0, 16)
        val payload = encrypted.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

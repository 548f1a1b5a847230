package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Avalanche85 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            -49, 13, 127, 109, 48, 69, 61, -84, 31, 67, -48, -57, 28, 67, 119, -49,
            -29, 90, 3, 87, 95, -76, 79, 114, 98, -75, 9, -71, -57, -28, 105, 127
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        val payload = encrypted.copyOfRange(16, 32)
        // Bytes 16..31 of the 32-byte array; the exclusive end index equals the array size.
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        // Wiped once decrypt has returned.
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

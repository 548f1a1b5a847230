package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Sleet77 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            48, -108, -7, -116, 4, -94, -88, 2, -36, -114, -4, 98, -113, 5, -100, 124,
            -87, -115, -102, -90, -127, -94, -122, -84, -106, -42, 5, 50, -65, -90, -77, -101
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        val payload = encrypted.copyOfRange(16, 32)
        // Built on every invoke with the freshly made table and the key copied from the first 16
        // bytes.
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

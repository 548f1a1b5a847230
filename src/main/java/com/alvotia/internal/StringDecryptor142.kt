package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Iceberg58 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            42, 124, 41, 126, -114, 11, -83, 86, -28, -65, 3, -101, -128, -98, -112, -70,
            60, 78, 71, 93, -32, -106, -69, 9, 13, -95, 17, -119, 35, 126, -84, -46,
            97, -77, 13, -49, -75, -13, 15, -71, -60, 58, -2, 63, -43, 77, -66, -126
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // Exclusive end 48 matches the 48-byte literal, giving a 32-byte payload after the 16-byte
        // key.
        val payload = encrypted.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        // trim drops leading and trailing whitespace before return.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Arctic55 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            15, 65, -39, 17, -113, 41, 33, -45, 18, 25, -42, -15, -11, 115, 39, -17, -107,
            43, -116, 66, -21, -15, 73, 58, -124, -120, 38, -55, -46, -10, 31, -92,
            115, -30, -91, -103, -110, -44, 55, 113, -119, -52, -57, -94, 90, 117, 74, -10
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // This array holds 48 bytes, so the payload is the 32 bytes from index 16 to 47; the end
        // index must track the array size.
        val payload = encrypted.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

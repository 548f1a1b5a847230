package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher with the shared table, the rest is the encrypted text.
object Icing82 : () -> Any {

    override operator fun invoke(): Any {
        val encrypted = byteArrayOf(
            38, -127, 74, -82, 50, -125, -101, 74, 37, 61, -65, 65, -119, -86, 30, 126,
            11, -18, 53, -110, -50, 54, -60, -115, -22, -12, -98, -43, 98, -102, 48, 22
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = encrypted.copyOfRange(0, 16)
        // The end index must equal the array size, 32 here; copyOfRange throws beyond it and a
        // smaller value drops trailing bytes.
        val payload = encrypted.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, key, null)
        val plaintext = engine.decrypt(payload)
        table.wipe()
        return String(plaintext, Charsets.UTF_8).trim()
    }
}

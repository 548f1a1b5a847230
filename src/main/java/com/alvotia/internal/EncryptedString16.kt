package com.alvotia.internal

/**
 * Decrypts a bundled string: the first 16 bytes of the payload are the IV, the rest
 * the ciphertext. The key table is wiped right after use.
 */
object EncryptedString16 : () -> Any {
    override fun invoke(): Any {
        val payload = byteArrayOf(16, -36, -88, 40, -127, -9, -92, 55, -79, -27, -105, 91, 21, 48, -128, 82, -31, -25, 51, -118, -126, 56, 72, 61, -93, 69, 42, -115, -108, 26, 92, 26)
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // End index 32 covers the whole payload. The 16 bytes after the IV are the ciphertext.
        val ct = payload.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Outer whitespace is trimmed.
        return String(pt, Charsets.UTF_8).trim()
    }

}

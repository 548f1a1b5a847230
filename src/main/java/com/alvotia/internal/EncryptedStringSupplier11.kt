/*
 * Produces its String by decrypting a fixed 32-byte array each time it is invoked; no result is
 * stored in the object.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier11 : () -> Any {
    private val data = byteArrayOf(83, -54, -95, 45, 31, 75, 10, -80, -114, -111, -43, -89, 121, 79, -116, 43, -34, 19, -47, -43, 100, -120, 35, -79, 58, 61, 75, 10, 60, -89, 94, 127)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        val cipherText = data.copyOfRange(16, 32)
        // Key, nonce and ciphertext all pass to a new AesCipher built for this one call.
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}

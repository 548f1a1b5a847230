/*
 * On every invoke the 48-byte blob is split into a 16-byte IV and 32 bytes of ciphertext, which
 * are decrypted and decoded as trimmed UTF-8.
 */
package com.alvotia.internal

internal object EncryptedStringLoader11 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            120, -54, 15, 49, 45, 110, -104, -128, 124, -54, 40, 81, -5, -46, 48, -62,
            -66, 57, -54, 101, -60, -58, 100, -71, 65, -84, 80, 21, 112, 116, -18, 62,
            -90, 79, -18, 87, 86, 42, 101, -10, 14, 63, 65, -58, -27, 13, 3, 8
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // The end index 48 is exclusive and equals blob.size, so the ciphertext reaches the last
        // byte.
        val ciphertext = blob.copyOfRange(16, 48)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

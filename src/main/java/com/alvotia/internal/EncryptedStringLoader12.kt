/*
 * On every invoke the 48-byte blob is split into a 16-byte IV and 32 bytes of ciphertext, which
 * are decrypted and decoded as trimmed UTF-8.
 */
package com.alvotia.internal

internal object EncryptedStringLoader12 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            8, -69, 34, 51, -18, -32, 54, -41, 5, 126, 16, -60, 90, 90, -94, -97,
            -13, -19, -30, -5, -79, -127, 15, -52, -110, 2, -74, -41, -3, 58, -76, 80,
            15, -57, -110, 8, -98, -113, 73, 105, -29, -94, -98, -111, 15, 110, -82, 111
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // The end index is exclusive, so indices 16 through 47 give exactly 32 bytes.
        val ciphertext = blob.copyOfRange(16, 48)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

/*
 * Yields one fixed text: it splits 48 stored bytes into a 16-byte iv and 32 bytes of cipher text,
 * then decrypts them with a new key.
 */
package com.alvotia.internal

object DecryptedStringSeven : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(122, -61, -48, -90, 27, -22, -72, 63, -99, -127, -112, 83, -116, 98, -25, 17, 11, 63, 100, 23, 88, 3, 58, 117, 38, 60, 66, 45, -79, 110, -99, -80, -103, -71, -121, -22, 4, 62, -57, 88, -47, -17, -49, -60, -34, 42, 26, -15)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val cipherText = encrypted.copyOfRange(16, 48)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        // wipe is called only after decrypt has used keyHandle.bytes; moving it earlier would
        // change the key that decryption sees.
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

/*
 * Returns one fixed text, decrypted on every call from 48 stored bytes with a fresh key that is
 * wiped once decrypt has used it.
 */
package com.alvotia.internal

object DecryptedStringThirteen : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-13, 75, -45, 5, -125, -116, 28, 111, 17, 110, 82, -20, -106, 100, 25, -108, 57, 78, -102, 122, 14, -1, 59, -84, -85, -8, 113, -35, -84, -71, -74, 25, -100, -114, -43, -101, -48, -18, -78, 15, 13, -80, -54, 0, -44, 52, -38, -87)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // copyOfRange(16, 48) yields 32 bytes, two blocks of 16, since its end index is exclusive.
        val cipherText = encrypted.copyOfRange(16, 48)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

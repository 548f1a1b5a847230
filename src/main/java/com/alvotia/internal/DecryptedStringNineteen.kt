/*
 * Returns a fixed text rebuilt on each call from 48 stored bytes, using a fresh ByteTableFactory
 * key that is wiped as soon as decryption ends.
 */
package com.alvotia.internal

object DecryptedStringNineteen : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-25, 30, 75, 87, -106, 44, 41, 61, -56, -59, -37, 93, 43, -55, -60, 109, -66, 43, 51, -92, 48, 56, 96, -91, 4, 18, -2, -16, 99, -39, 86, 90, -80, 39, -23, -74, 38, -118, -124, 52, -112, -64, -54, 56, 102, 28, -125, 65)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // The end index is exclusive, so the range 16 until 48 yields the 32 bytes that follow the
        // iv.
        val cipherText = encrypted.copyOfRange(16, 48)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

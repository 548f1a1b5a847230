/*
 * Decrypts 32 stored bytes on every invoke with a key from ByteTableFactory, then turns the result
 * into trimmed UTF-8 text.
 */
package com.alvotia.internal

object DecryptedStringFive : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-32, -23, -75, -74, -98, 87, -44, -34, 86, 101, -124, -46, -101, -20, -115, 66, -128, 21, 91, 116, -102, -96, 43, 73, -96, -118, -78, -16, -72, -7, 14, 105)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        // trim removes leading and trailing whitespace, so the result can be shorter than the 16
        // decrypted bytes.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

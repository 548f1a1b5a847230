/*
 * Returns one fixed text: the first 16 of the 48 stored bytes serve as iv and the rest as cipher
 * text, decrypted with a freshly built key.
 */
package com.alvotia.internal

object DecryptedStringFifteen : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(19, 108, 22, -9, 40, -105, -99, 18, -76, 44, -83, -93, 110, -28, -46, -4, 37, -58, 73, 26, -5, -117, -48, 91, -21, -59, -28, 34, 92, 49, 64, -21, -1, 93, -53, -28, -97, -68, 51, 60, 97, -98, -70, -29, -21, -64, -93, 74)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val cipherText = encrypted.copyOfRange(16, 48)
        // Decryption has to run before wipe, because the engine is given keyHandle.bytes.
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

/*
 * Rebuilds one fixed text on every call from a 16-byte iv and 16 cipher bytes, using a freshly
 * built key that is wiped before returning.
 */
package com.alvotia.internal

object DecryptedStringTwo : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(110, -92, -87, -90, 72, -56, -81, -100, 87, 17, -62, 73, -85, -84, 33, -42, 126, 6, -127, 112, 52, 60, 105, -86, -40, 56, -87, 18, -94, -105, -121, 63)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        // Calling wipe here, after decrypt, keeps the key bytes available for the whole decryption
        // step.
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

/*
 * Returns the same text on every call by decrypting 32 cipher bytes that follow a 16-byte iv,
 * using a fresh key that is wiped afterwards.
 */
package com.alvotia.internal

object DecryptedStringSix : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-51, 97, -7, -74, -93, 35, -65, -113, 123, 69, 65, 87, -3, 76, -49, 56, -109, 30, -17, 33, -48, 18, 61, -100, 95, -97, -72, -23, -86, -80, -43, 64, -90, -59, 1, -94, -40, 97, 68, -117, -122, 82, 15, -33, -109, 89, 23, 53)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val cipherText = encrypted.copyOfRange(16, 48)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        // trim removes leading and trailing whitespace from the decoded text, so the result may be
        // shorter than the 32 decrypted bytes.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

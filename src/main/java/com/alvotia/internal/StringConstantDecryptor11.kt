/*
 * Returns one decrypted text constant as a () -> String. The embedded array carries IV and
 * ciphertext, and ByteTableFactory provides the key bytes for CipherEngine on each call.
 */
package com.alvotia.internal

object StringConstantDecryptor11 : () -> String {
    override fun invoke(): String {
        val combined = byteArrayOf(-99, -102, 110, -67, 103, -111, -91, -110, 81, 82, -114, 35, -14, 20, 53, -10, 33, 117, -14, -122, 21, -48, -31, 92, -76, -26, -119, -66, 109, 23, -34, 64)
        val string = ByteTableFactory.buildShortTableA()
        // First 16 bytes are the IV, the rest is the ciphertext
        val iv = combined.copyOfRange(0, 16)
        val ciphertext = combined.copyOfRange(16, combined.size)
        val engine = CipherEngine(string.bytes, iv, null)
        val plain = engine.decrypt(ciphertext)
        string.wipe()
        // trim removes any leading or trailing whitespace left in the decoded plaintext before the
        // text is returned.
        return String(plain, Charsets.UTF_8).trim().toString()
    }
}

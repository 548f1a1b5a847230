/*
 * Recovers one string from a 48-byte array. It splits at index 16, decrypts the 32-byte tail with
 * CipherEngine using the table bytes and the IV, wipes the table and then decodes.
 */
package com.alvotia.internal

object StringDecryptMu : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            110, 78, -117, 14, -96, -32, 26, 65, 76, -110, -15, -81,
            -71, 78, -55, -32, -116, 105, 91, -124, -27, -117, 32, -67,
            -79, 106, 20, -116, -55, -44, 12, -113, -106, 36, 42, -85,
            -17, -55, -7, -72, -39, 2, -30, -50, 107, -45, -68, -69
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ct = payload.copyOfRange(16, 48)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Output that is only whitespace trims to an empty string.
        return String(result, Charsets.UTF_8).trim()
    }
}

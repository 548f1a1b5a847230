/*
 * Recovers a string from an 80-byte literal, the largest array here, made of a 16-byte IV prefix
 * and 64 ciphertext bytes, decrypted through CipherEngine using a freshly built table.
 */
package com.alvotia.internal

internal object HugeCipherStringSupplier : Function0<String> {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-64, 69, 82, 21, 76, -94, -128, 2, 15, -114, 32, 28, 54, -109, -20, -102, 71, 16, -7, 84, 126, 81, -46, 104, -106, 33, 24, 119, -23, -23, -55, 87, -26, 29, 82, 29, 26, 62, 63, 51, -86, -75, -34, -114, 2, -41, 67, -27, 112, 109, -126, 80, 17, -110, 28, 40, -76, 70, -96, -81, 110, 64, 10, 107, 77, -26, 27, -27, -125, -18, 48, -19, -67, 103, -75, 37, -40, 38, 0, 77)
        val table = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Indices 16 to 80 (exclusive) give 64 bytes, and the end matches the array length, so
        // nothing is left out.
        val ciphertext = encrypted.copyOfRange(16, 80)
        val cipher = CipherEngine(table.bytes, iv, null)
        val decrypted = cipher.decrypt(ciphertext)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

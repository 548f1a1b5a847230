/*
 * Produces a string by decrypting the 64 ciphertext bytes that follow a 16-byte key in its 80-byte
 * embedded array, using a CipherEngine over a freshly built table. It then calls wipe on the table
 * and returns the plaintext as trimmed UTF-8 text.
 */
package com.alvotia.internal

object EncryptedStringSupplierH4T : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            -98, -106,
            12, 43,
            -83, -103,
            85, 30,
            -70, 64,
            -96, -73,
            -83, -113,
            3, 54,
            -101, -53,
            76, -24,
            -67, 105,
            53, 8,
            -93, 17,
            2, 99,
            -95, 5,
            -102, -38,
            46, -37,
            -111, -83,
            -16, 66,
            65, -86,
            20, 86,
            12, 4,
            -23, -69,
            -25, 71,
            63, 16,
            116, -85,
            -9, 84,
            85, 37,
            -90, 110,
            -121, -126,
            48, -118,
            123, 4,
            67, 25,
            -11, -55,
            15, 75,
            -28, 121,
            -86, -10,
            -58, 113,
            -115, -76,
            43, -105
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        // For this 80-byte array the slice covers indices 16 to 79, which is 64 bytes of
        // ciphertext.
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        // Comes after decrypt and before the string is built, so the table is not wiped while
        // decryption is running.
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}

package com.alvotia.internal

/**
 * Bytes 0 until 16 are key material; 16 until 64 give 48 bytes of ciphertext. The end index must
 * match the blob length.
 */
internal object StringDecryptor110 {

    /**
     * Each call decrypts anew.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            122, 56, -41, 59, -25, -16, -114, -123, -20, 81, 93, -50, -113, 44, -15, 42, -43, -58, -110, 80,
            -74, 92, 24, 51, 19, -51, 34, -22, -2, 43, -92, 110, 121, 34, 101, 1, -99, -16, 51, 106, 28, -58, -16,
            -71, -54, 81, 108, -30, 20, 16, -21, 26, 41, -78, -109, 42, -22, 114, 43, 93, -12, -101, 126, 82,
        )
        val tblA = ByteTableFactory.buildShortTableA()
        val decrypted = CipherEngine(
            tableRef = tblA.bytes,
            keyMaterial = blob.copyOfRange(0, 16),
            sliceSize = null,
        ).decrypt(blob.copyOfRange(16, 64))
        tblA.wipe()
        String(decrypted).trim()
    }
}

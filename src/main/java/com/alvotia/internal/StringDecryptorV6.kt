package com.alvotia.internal

/**
 * 48 bytes: first 16 are key material, remaining 32 ciphertext.
 */
internal object StringDecryptorV6 {

    /**
     * Every call decrypts anew, builds a fresh table and wipes it after decrypt.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            -57, 39, -63, 36, -23, 118, -49, -123, 9, -60, -33, 86, -9, -42, -57, -15, -73, 15, 109, -74, -26,
            98, 112, 25, 103, 60, 62, 111, -19, 51, 33, 30, -26, -2, 108, -4, -64, 77, 69, 87, 86, 88, 56, -123, 80,
            47, 34, -7,
        )
        val tblA = ByteTableFactory.buildShortTableA()
        val decrypted = CipherEngine(
            tableRef = tblA.bytes,
            keyMaterial = blob.copyOfRange(0, 16),
            sliceSize = null,
        ).decrypt(blob.copyOfRange(16, 48))
        tblA.wipe()
        String(decrypted).trim()
    }
}

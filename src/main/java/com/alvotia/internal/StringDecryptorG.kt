package com.alvotia.internal

/**
 * 80 bytes, so 16 bytes of key material and 64 of ciphertext. The end index 80 must equal the blob
 * size.
 */
internal object StringDecryptorG {

    /**
     * No result is cached.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            88, 22, -116, -12, -26, -84, -31, -116, 78, 66, -80, 38, -29, -45, -128, 45, -75, -94, -21, 4, 83,
            -27, 114, 33, 122, 56, 105, 119, -97, 106, 4, -65, 123, 122, 110, 101, 116, 2, -99, -15, 71, 66, -88,
            -49, 63, 73, 109, -104, -2, -23, -25, 29, 37, -120, 18, -32, -82, -127, 105, -47, -38, 46, -61, -18, 93,
            4, 86, -17, -124, 4, 68, 59, -23, 61, 98, -96, -25, -105, 87, 102,
        )
        val tblA = ByteTableFactory.buildShortTableA()
        val decrypted = CipherEngine(
            tableRef = tblA.bytes,
            keyMaterial = blob.copyOfRange(0, 16),
            sliceSize = null,
        ).decrypt(blob.copyOfRange(16, 80))
        tblA.wipe()
        String(decrypted).trim()
    }
}

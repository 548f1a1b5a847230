package com.alvotia.internal

/**
 * Bytes 0 until 16 are key material; the next 32, through index 48, are ciphertext.
 */
internal object StringDecryptorPG {

    /**
     * Decrypts on each call; the string is trimmed.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            -75, 98, -11, -127, 18, 88, 57, -93, -124, -112, -110, -99, -2, 28, -108, 24, 0, -126, 57, 8, 41,
            -101, -119, -59, -11, -37, -16, -80, -32, 124, 100, -84, -95, -7, 30, -11, -71, -88, 105, 93, -116,
            -122, -13, -43, 62, -127, 87, -18,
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

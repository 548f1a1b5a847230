package com.alvotia.internal

/**
 * Split 16 + 16: keyMaterial takes bytes 0 until 16, decrypt gets bytes 16 until 32.
 */
internal object StringDecryptorZ {

    /**
     * Decoded bytes are trimmed of edge whitespace.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            -2, 101, 82, -82, -13, -117, -77, -117, -29, -70, -24, -60, -97, 115, 83, 33, -38, -4, -118, 119,
            48, 12, -28, 15, -10, -50, -13, 41, 77, 89, -124, -126,
        )
        val tblA = ByteTableFactory.buildShortTableA()
        val decrypted = CipherEngine(
            tableRef = tblA.bytes,
            keyMaterial = blob.copyOfRange(0, 16),
            sliceSize = null,
        ).decrypt(blob.copyOfRange(16, 32))
        tblA.wipe()
        String(decrypted).trim()
    }
}

package com.alvotia.internal

/**
 * Split 16 + 16 of a 32-byte blob: key material first, ciphertext second.
 */
internal object StringDecryptorV {

    /**
     * Each call rebuilds and then wipes the table.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            0, 40, 26, 26, -55, 93, -71, -74, 93, 66, -87, 23, 12, 48, -88, -112, -61, 30, -73, -118, -110, 94,
            -95, -36, 55, -17, -30, 37, -18, -38, -100, -10,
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

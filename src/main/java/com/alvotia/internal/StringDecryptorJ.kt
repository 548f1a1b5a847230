package com.alvotia.internal

/**
 * 64 bytes: keyMaterial gets 0 until 16, decrypt gets 16 until 64, so 48 bytes.
 */
internal object StringDecryptorJ {

    /**
     * Every call builds a fresh table and wipes it afterwards.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            -112, -108, -15, -78, -18, -81, -51, 9, 116, -12, -39, 80, 71, 15, 111, -83, 40, 78, -46, 119,
            -109, -66, 111, -73, -122, -96, -60, 19, -122, 105, -39, 29, 72, 113, 65, -38, 54, 123, -12, -50, 29,
            -50, 96, -107, -104, -112, -38, -108, -49, 84, -64, -58, 64, -33, 28, 60, 47, 120, 116, -20, 34, -13,
            122, 118,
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

package com.alvotia.internal

/**
 * Key material is the first 16 of 32 bytes; the last 16 are ciphertext.
 */
internal object StringDecryptorYE {

    /**
     * Each call rebuilds, then wipes, the table.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            111, 95, 32, 58, 59, 99, -69, -89, 54, -56, -34, 114, -30, 29, 108, -114, 62, -13, -59, 102, 11,
            66, -63, 35, 96, 91, 1, -25, -5, 94, -43, 90,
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

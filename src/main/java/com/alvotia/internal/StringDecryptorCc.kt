package com.alvotia.internal

/**
 * 16 bytes of key material, then 16 of ciphertext, ending at index 32.
 */
internal object StringDecryptorCc {

    /**
     * Builds its own table on each call and wipes it.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            -63, -45, 47, -121, -87, 42, 18, -104, -14, 87, 27, -48, -8, -76, 79, 28, -118, 118, 60, 61, -42,
            -70, 88, 115, -98, 55, 75, -49, 27, 122, -77, 0,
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

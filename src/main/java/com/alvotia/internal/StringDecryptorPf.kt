package com.alvotia.internal

/**
 * 32-byte blob: 16 bytes of key material, then 16 bytes of ciphertext.
 */
internal object StringDecryptorPf {

    /**
     * Table bytes are wiped right after decrypt, before decoding.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            -110, -96, 42, 76, 76, -31, -125, -119, 29, -30, -101, -13, -65, 109, -47, -103, 101, -24, -60, 31,
            -58, 63, -8, -120, 38, -3, -125, -72, 119, -8, 52, 18,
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

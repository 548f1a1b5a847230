package com.alvotia.internal

/**
 * 32-byte blob split evenly: 16 key material, 16 ciphertext.
 */
internal object StringDecryptorHw {

    /**
     * Table is wiped once decrypt has returned its output.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            89, 22, 48, 39, -89, -112, 102, 34, 110, -76, -3, 69, 117, 38, 53, 92, 106, 35, -33, -86, -18, 71,
            66, -34, -58, 103, 99, 126, 21, 0, -79, 111,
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

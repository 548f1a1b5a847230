package com.alvotia.internal

/**
 * Bytes 0 until 16 are key material, 16 until 48 the 32-byte ciphertext.
 */
internal object StringDecryptor57 {

    /**
     * A fresh table is built per call and wiped once decrypt returns.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            -7, 92, -63, 102, -52, -39, -91, -28, 61, -123, 105, 117, 124, 117, 7, 26, 78, 60, -47, -50, -48,
            -32, 26, -88, -40, -95, 44, -37, 88, 58, -50, 64, 86, -105, 38, 120, 81, -117, -52, -56, -43, -86, 80,
            -104, -91, 24, -76, 41,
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

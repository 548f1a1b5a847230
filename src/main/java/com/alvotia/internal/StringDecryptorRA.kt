package com.alvotia.internal

/**
 * 80-byte blob: 16 bytes of key material and 64 of ciphertext. If the blob size changes, the end
 * index 80 must follow.
 */
internal object StringDecryptorRA {

    /**
     * Nothing is cached between calls.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            73, -39, 104, -118, 95, -123, -98, -27, 119, 33, -11, 25, -87, 72, 82, -87, -1, 58, -85, -51, 1,
            39, 67, -83, -89, -120, 94, 67, 116, 58, 10, -12, -128, -46, 80, -7, -95, 36, -34, -46, -88, 124, 9,
            105, 49, 4, 23, 41, 53, 18, -27, 56, 63, -46, -107, -58, 76, 4, -55, 53, 19, 7, -70, 89, 38, -111, 0,
            -43, 17, 3, -44, -90, -17, -77, 126, 3, 87, -89, 13, 82,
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

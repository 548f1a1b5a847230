package com.alvotia.internal

/**
 * 48-byte blob: 16 bytes of key material, then 32 bytes of ciphertext. copyOfRange throws if 48
 * exceeds the blob size.
 */
internal object StringDecryptorE {

    /**
     * Decrypts again on each call.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            -69, -30, 12, -35, -56, 25, -42, 91, -5, -107, -21, 87, 107, 43, 80, 106, 42, -73, 86, 1, -45, 112,
            -91, -39, -17, 15, -42, -48, 34, -54, -95, 125, 78, 5, -111, 30, -124, -11, 71, 8, -121, 24, 124, -110,
            -5, 125, 71, 26,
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

package com.alvotia.internal

/**
 * Bytes 16 until 48 form 32 bytes of ciphertext; the leading 16 are key material.
 */
internal object StringDecryptorDe {

    /**
     * Result is whitespace-trimmed; each call decrypts again.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            -8, -111, -107, 120, 96, 101, 55, 71, 89, 49, 62, 127, -35, -17, -62, 67, -105, 48, -51, -38, -14,
            -121, -104, -21, 113, -65, -60, -55, 121, 10, 79, -19, -104, -11, 68, -55, -76, 68, 3, -110, -34, 110,
            5, 46, 127, 85, 78, -113,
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

package com.alvotia.internal

/**
 * 48 bytes in all. Changing the blob length needs the decrypt end index changed too.
 */
internal object StringDecryptorA {

    /**
     * Key is bytes 0 until 16, ciphertext the next 32.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            -75, -93, 63, 38, -4, 58, -89, 51, 57, -81, -49, -124, 4, 12, 41, -90, -8, 62, -59, -111, 8, -22,
            83, -39, -62, -108, 119, 46, 64, 97, 59, -124, 58, 80, 85, 89, 114, 102, 64, 27, -35, 42, -53, 21, -121,
            24, 27, 8,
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

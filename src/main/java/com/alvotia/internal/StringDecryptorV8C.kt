package com.alvotia.internal

/**
 * keyMaterial comes from bytes 0 until 16, ciphertext from 16 until 32.
 */
internal object StringDecryptorV8C {

    /**
     * Result is trimmed; nothing is cached between calls.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            6, -61, -102, -57, -91, -37, 66, -48, 31, 14, 62, -11, -65, -90, -80, 31, 9, -30, 4, -102, 85, 116,
            -36, 23, -10, 104, 109, 122, -49, -36, -107, -80,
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

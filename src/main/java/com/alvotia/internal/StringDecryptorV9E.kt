package com.alvotia.internal

/**
 * 48-byte blob: 16 key material bytes followed by 32 ciphertext bytes.
 */
internal object StringDecryptorV9E {

    /**
     * Table is rebuilt per call and wiped before the bytes are decoded.
     */
    val instance: () -> String = {
        // first 16 bytes go to the cipher along with the table, the rest is the encrypted text
        val blob = byteArrayOf(
            23, 119, -11, 106, 81, 115, 53, -106, -128, -19, 48, 16, 70, 30, -90, -113, 0, -12, -42, 70, 86,
            -90, 11, 48, 67, 95, -77, 90, 56, -10, -15, -48, 72, 28, 65, -30, -108, 5, -25, -12, 75, 29, -117, 88,
            71, -25, 93, 41,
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

/*
 * Returns one decrypted constant per call by the same three steps every time. It builds a table,
 * decrypts the 32-byte tail of the blob with its 16-byte head as key, then wipes the table before
 * decoding.
 */
package com.alvotia.internal

internal object LongEncryptedStringLoader3 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0xAF.toByte(), 0x9B.toByte(), 0x8D.toByte(), 0x1A,
            0x97.toByte(), 0x03, 0x79, 0x5E,
            0xE1.toByte(), 0x63, 0x92.toByte(), 0x5D,
            0xE4.toByte(), 0xB7.toByte(), 0x7F, 0xF8.toByte(),
            0x00, 0x6C, 0x02, 0xF8.toByte(),
            0x7D, 0xE4.toByte(), 0x55, 0xEE.toByte(),
            0x72, 0x9E.toByte(), 0x6B, 0xE8.toByte(),
            0xAA.toByte(), 0xE8.toByte(), 0x07, 0x13,
            0x64, 0xB5.toByte(), 0x9F.toByte(), 0x41,
            0xA5.toByte(), 0xF5.toByte(), 0xA1.toByte(), 0x07,
            0x2F, 0x37, 0x9D.toByte(), 0xC3.toByte(),
            0x36, 0xA7.toByte(), 0x9C.toByte(), 0xDC.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 48)
        // The third argument is passed as null, and the engine gets the raw table bytes and the
        // key slice.
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

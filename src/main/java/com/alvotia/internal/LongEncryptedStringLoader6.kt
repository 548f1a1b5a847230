/*
 * Supplies a single decrypted string whenever it is invoked. It splits the embedded blob into a
 * 16-byte key and a 32-byte payload and passes both, with a newly built table, to CipherEngine.
 */
package com.alvotia.internal

internal object LongEncryptedStringLoader6 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x40, 0xDA.toByte(), 0xBD.toByte(), 0x14,
            0xBC.toByte(), 0xB2.toByte(), 0x70, 0x35,
            0x70, 0x36, 0x18, 0xFD.toByte(),
            0x8B.toByte(), 0xC4.toByte(), 0x73, 0x43,
            0xC1.toByte(), 0x1D, 0xDF.toByte(), 0xDF.toByte(),
            0x84.toByte(), 0x7D, 0x9F.toByte(), 0x2A,
            0x42, 0x77, 0xEE.toByte(), 0x51,
            0x7B, 0x97.toByte(), 0x35, 0x70,
            0xAF.toByte(), 0xC4.toByte(), 0xF4.toByte(), 0x11,
            0xA7.toByte(), 0xDA.toByte(), 0xCF.toByte(), 0x81.toByte(),
            0x4E, 0x51, 0xBE.toByte(), 0xAD.toByte(),
            0x6E, 0x97.toByte(), 0x32, 0x9C.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 48)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        // Clearing comes only after decrypt has returned, so the table stays intact for the whole
        // decryption.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

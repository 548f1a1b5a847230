/*
 * Decrypts its embedded 16-byte payload with the 16-byte key stored just before it, through
 * CipherEngine and a newly built table, and returns the trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object ShortEncryptedStringLoader7 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x5D, 0x3E, 0x40, 0x00,
            0xC1.toByte(), 0x0E, 0x39, 0x18,
            0x22, 0xCA.toByte(), 0x08, 0x57,
            0xBF.toByte(), 0xA7.toByte(), 0x7A, 0xDE.toByte(),
            0x64, 0xDC.toByte(), 0x4F, 0x66,
            0xC9.toByte(), 0x0A, 0x9B.toByte(), 0xF6.toByte(),
            0x77, 0xB0.toByte(), 0x1D, 0xF7.toByte(),
            0x79, 0x69, 0x38, 0x1A
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        // The table is wiped after decrypt returns and before the result is decoded.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

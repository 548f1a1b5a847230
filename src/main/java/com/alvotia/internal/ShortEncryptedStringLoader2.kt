/*
 * Decrypts one short constant per invocation, without caching. The first half of the 32-byte blob
 * is the key and the second half is the payload.
 */
package com.alvotia.internal

internal object ShortEncryptedStringLoader2 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x69, 0xCF.toByte(), 0x68, 0xA8.toByte(),
            0x27, 0x49, 0x51, 0xF2.toByte(),
            0xE8.toByte(), 0xAA.toByte(), 0x75, 0x84.toByte(),
            0x72, 0xDA.toByte(), 0x25, 0x00,
            0xA9.toByte(), 0xE3.toByte(), 0xDB.toByte(), 0xF4.toByte(),
            0x65, 0x63, 0x4F, 0x31,
            0x36, 0xFA.toByte(), 0x79, 0xE7.toByte(),
            0xE2.toByte(), 0xAD.toByte(), 0xB5.toByte(), 0x05
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(table.bytes, key, null).decrypt(payload)
        // The table is wiped only once decrypt has returned, and then the bytes are decoded as
        // UTF-8 and trimmed.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

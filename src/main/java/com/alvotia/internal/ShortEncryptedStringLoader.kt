/*
 * Returns a short hidden string on each call. Its 32-byte blob holds a 16-byte key followed by a
 * 16-byte payload, which CipherEngine decrypts with a freshly built table that is wiped before
 * decoding.
 */
package com.alvotia.internal

internal object ShortEncryptedStringLoader : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x8d.toByte(), 0xb3.toByte(), 0xb5.toByte(), 0xe9.toByte(), 0xc9.toByte(), 0x6d, 0x0e, 0xfa.toByte(),
            0xf2.toByte(), 0x09, 0x94.toByte(), 0xb9.toByte(), 0xb4.toByte(), 0x39,
            0xe6.toByte(), 0xeb.toByte(), 0xf8.toByte(), 0xc9.toByte(), 0xa0.toByte(), 0xb6.toByte(),
            0xb1.toByte(), 0xab.toByte(), 0xb4.toByte(), 0x80.toByte(), 0xe3.toByte(), 0x81.toByte(),
            0x8c.toByte(), 0x73, 0xda.toByte(), 0x5d,
            0x21, 0x60
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        // The payload here is exactly 16 bytes, half the size used by the 48-byte loaders.
        val payload = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}

/*
 * Turns its embedded 32-byte blob back into a string on every call. It splits off a 16-byte IV,
 * decrypts the remaining 16 bytes through CipherEngine with a newly built key, wipes that key
 * afterwards, and decodes the bytes as trimmed UTF-8.
 */
package com.alvotia.internal

internal object EncodedStringSupplier04 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x76.toByte(), 0x09.toByte(), 0x04.toByte(), 0xC1.toByte(), 
            0xE2.toByte(), 0x3D.toByte(), 0x90.toByte(), 0xEB.toByte(), 
            0x0F.toByte(), 0xA8.toByte(), 0xAD.toByte(), 0x41.toByte(), 
            0xB4.toByte(), 0x1F.toByte(), 0xDC.toByte(), 0x35.toByte(), 
            0x08.toByte(), 0x29.toByte(), 0x63.toByte(), 0xC7.toByte(), 
            0xA2.toByte(), 0xBD.toByte(), 0xCC.toByte(), 0x6C.toByte(), 
            0x4A.toByte(), 0x5C.toByte(), 0x71.toByte(), 0x59.toByte(), 
            0x0F.toByte(), 0xE4.toByte(), 0x22.toByte(), 0x1C.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // The ciphertext is 32 minus 16, which is 16 bytes, taken from index 16 up to the end of
        // the blob.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}

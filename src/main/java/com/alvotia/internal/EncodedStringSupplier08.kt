/*
 * Each invocation decrypts the embedded 32-byte blob from scratch, because nothing is cached in
 * the object. The IV is bytes 0 to 15 and the ciphertext is bytes 16 to 31. The key is wiped after
 * decryption, and the text is returned trimmed.
 */
package com.alvotia.internal

internal object EncodedStringSupplier08 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xF7.toByte(), 0xA8.toByte(), 0xA9.toByte(), 0x79.toByte(), 
            0xE7.toByte(), 0x0F.toByte(), 0xCD.toByte(), 0xEE.toByte(), 
            0xB8.toByte(), 0x63.toByte(), 0x28.toByte(), 0x5D.toByte(), 
            0x1F.toByte(), 0x74.toByte(), 0x6F.toByte(), 0x0A.toByte(), 
            0xE7.toByte(), 0x8E.toByte(), 0x6B.toByte(), 0xD4.toByte(), 
            0xAF.toByte(), 0x7C.toByte(), 0xC1.toByte(), 0x8F.toByte(), 
            0x3D.toByte(), 0x1D.toByte(), 0xB2.toByte(), 0x67.toByte(), 
            0xFA.toByte(), 0x55.toByte(), 0x9A.toByte(), 0x51.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // The ciphertext is the second 16 bytes of the 32-byte blob.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}

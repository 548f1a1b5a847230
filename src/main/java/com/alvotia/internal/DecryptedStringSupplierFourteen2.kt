/*
 * Produces its string on invoke with no caching: the buffer is split, decrypted with the freshly
 * built table, and the table is wiped before the bytes are decoded.
 */
package com.alvotia.internal

class DecryptedStringSupplierFourteen2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(43, -38, 49, -53, 111, -76, -101, -7, -75, 7, -30, 3, 62, -61, -52, -83, -14, 12, 56, 115, 14, 29, 108, 52, 51, 127, -69, 46, -17, -92, 69, -4, 69, -39, 85, 23, 27, -55, -126, -8, 74, 40, 86, 98, 95, 107, -34, 34)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// 48 bytes minus the 16-byte IV leaves 32 bytes here.
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

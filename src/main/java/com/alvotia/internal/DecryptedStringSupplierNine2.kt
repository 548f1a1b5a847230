/*
 * Decrypts an embedded 48-byte buffer on each call through a CipherEngine constructed from the
 * table bytes and the buffer's first 16 bytes, returning trimmed text.
 */
package com.alvotia.internal

class DecryptedStringSupplierNine2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(45, 120, 64, 93, 34, 69, 93, -76, -100, -78, 54, 82, 124, -74, 121, 126, 81, -111, -25, -1, -62, 68, 48, -14, 25, 39, 26, -26, 107, 61, -54, 92, -70, -81, -36, 34, 93, 121, -125, -30, 5, 118, 53, -10, 96, -49, -83, 40)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// Cipher text is the 32 bytes at indexes 16 through 47.
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

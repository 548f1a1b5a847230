/*
 * Each invoke decrypts a 32-byte buffer, split into a 16-byte IV and 16 bytes of cipher text,
 * using a newly built table, and returns trimmed text.
 */
package com.alvotia.internal

class DecryptedStringSupplierSixteen2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(54, -59, -11, 10, -34, -80, 6, -20, 110, 37, -19, -26, -36, 14, 125, -110, -83, 99, 88, 12, -65, -1, 78, 44, 114, 102, 90, 118, -104, -114, 8, -9)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
val cipherText = encryptedBuffer.copyOfRange(16, 32)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
// Decoding as UTF-8 happens after wipe and relies only on the decrypted bytes.
return String(decoded, Charsets.UTF_8).trim()
  }
}

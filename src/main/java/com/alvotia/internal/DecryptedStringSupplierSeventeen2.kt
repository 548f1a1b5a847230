/*
 * Each call turns its constant 32-byte buffer into text: IV and cipher text are sliced,
 * CipherEngine decrypts, then the table is wiped and the text trimmed.
 */
package com.alvotia.internal

class DecryptedStringSupplierSeventeen2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(42, 51, 119, -112, 77, -63, 51, 96, -58, 84, 56, 51, 85, 101, -64, 32, 52, -56, 0, 72, 6, 112, -123, -104, 68, 88, -70, 121, -123, 6, 58, 61)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// Indexes 16 to 31, the last 16 bytes.
val cipherText = encryptedBuffer.copyOfRange(16, 32)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

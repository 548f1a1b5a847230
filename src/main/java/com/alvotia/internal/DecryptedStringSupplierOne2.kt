/*
 * Every invoke builds a table, slices a 16-byte IV from the fixed buffer, decrypts the remainder
 * with CipherEngine, wipes the table and returns trimmed UTF-8.
 */
package com.alvotia.internal

class DecryptedStringSupplierOne2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(76, -114, -116, 26, -97, -44, 41, -54, -34, 84, -30, 39, -103, -77, 50, 1, -116, -75, 74, -30, 17, 113, 117, 53, 125, -16, 55, 86, -35, -126, -122, -47, 56, 28, -20, -33, 38, -27, 93, 104, -50, 83, -100, -48, 7, -103, 14, -93)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// From the 48-byte buffer this leaves 32 bytes after the IV.
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

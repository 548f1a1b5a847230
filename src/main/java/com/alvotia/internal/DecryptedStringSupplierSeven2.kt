/*
 * On each invoke, decrypts a fixed 64-byte buffer with a CipherEngine built from a fresh table and
 * the leading 16-byte IV, wipes the table, and returns trimmed UTF-8.
 */
package com.alvotia.internal

class DecryptedStringSupplierSeven2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(48, 106, 71, -26, 3, 88, 76, -58, 52, 118, 111, 79, 122, 74, 107, 49, 6, -98, 0, -44, 3, 67, 114, -51, 65, 92, 106, 47, 79, -88, 19, -85, 90, 14, -118, -103, -33, 42, -25, 8, 73, 53, 56, 34, 16, 78, -116, -39, -7, 116, 31, 56, 41, 122, -52, -41, -70, -81, 71, 94, 12, -83, -93, 82)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// 64 minus 16 leaves 48 bytes, three times the IV length; end index 64 is the buffer size.
val cipherText = encryptedBuffer.copyOfRange(16, 64)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

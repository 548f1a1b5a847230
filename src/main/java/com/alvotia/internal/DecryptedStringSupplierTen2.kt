/*
 * No state survives between calls: each invoke builds a table, decrypts the embedded 48 bytes
 * through CipherEngine, wipes the table and returns trimmed UTF-8.
 */
package com.alvotia.internal

class DecryptedStringSupplierTen2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(-66, 87, 116, -91, -102, -96, -13, -37, 78, 105, 87, -48, 13, -92, -98, -23, 1, 106, -28, -82, -101, 91, 96, 95, -48, 10, 89, -110, 64, 5, -84, -107, -33, -72, -16, 124, -122, -57, 105, 32, 120, 19, -26, 11, 81, 31, 29, -108)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// 32 bytes, indexes 16 to 47, follow the IV.
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

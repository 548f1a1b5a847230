/*
 * Each invoke rebuilds the table, decrypts the fixed buffer with CipherEngine, wipes the table and
 * returns the trimmed UTF-8 text.
 */
package com.alvotia.internal

class DecryptedStringSupplierEight2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(-48, 39, 4, 62, -87, -23, -9, 114, -59, -127, -69, 7, -61, 48, 5, 121, 105, -9, 52, 27, -29, -65, -83, -82, 76, 76, -109, 13, -17, 22, -104, -18)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// Bytes 16 to 31 of the 32-byte buffer, since the first 16 were taken as the IV.
val cipherText = encryptedBuffer.copyOfRange(16, 32)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

/*
 * Decrypts a fixed 48-byte buffer on every invoke, using its leading 16 bytes as the IV, and
 * returns the UTF-8 result with surrounding whitespace removed.
 */
package com.alvotia.internal

class DecryptedStringSupplierEleven2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(110, 31, -20, 86, -13, -58, 73, 9, -77, -114, -40, -116, -49, -67, 112, 57, -49, -48, 61, -105, -116, -112, -11, -90, -21, -102, -4, -122, 5, 21, 28, 127, -91, -41, -34, -20, 4, -22, 122, -38, -29, 49, 65, -79, -127, 58, -25, -71)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
// Runs only after decrypt has returned, because the engine was built from the table's bytes.
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

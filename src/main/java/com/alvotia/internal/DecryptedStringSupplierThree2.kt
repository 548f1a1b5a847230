/*
 * Every invoke slices the embedded 48 bytes into a 16-byte IV and 32 bytes of cipher text,
 * decrypts them with CipherEngine, wipes the table and trims the result.
 */
package com.alvotia.internal

class DecryptedStringSupplierThree2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(121, -37, 30, -98, 46, -34, -67, -113, 33, 47, 71, -79, -40, -14, -47, -11, -1, -62, 68, 58, -99, 44, -47, 87, 26, -32, 123, -50, -84, 15, 106, -99, 115, -24, -117, -27, 116, 60, -128, 23, -2, -72, -55, 42, 5, -34, -33, 90)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
// trim strips only leading and trailing whitespace from the decoded UTF-8 text.
return String(decoded, Charsets.UTF_8).trim()
  }
}

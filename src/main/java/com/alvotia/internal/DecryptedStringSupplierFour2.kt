/*
 * Every invoke splits its 32-byte buffer into IV and cipher text, decrypts with CipherEngine over
 * a newly built table, and trims the UTF-8 result.
 */
package com.alvotia.internal

class DecryptedStringSupplierFour2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(-81, 121, 34, -19, -38, -9, 90, -81, -93, 103, 110, 119, 108, 111, 70, 126, 97, 18, 71, -5, -44, -39, 118, 25, -12, -64, -120, -50, 79, -69, 41, -15)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
val cipherText = encryptedBuffer.copyOfRange(16, 32)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
// trim drops leading and trailing whitespace only and leaves inner characters untouched.
return String(decoded, Charsets.UTF_8).trim()
  }
}

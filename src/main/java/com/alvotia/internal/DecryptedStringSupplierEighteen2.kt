/*
 * Holds no state: every invoke builds a new table, decrypts its embedded bytes through
 * CipherEngine, then calls wipe and returns the decoded text trimmed.
 */
package com.alvotia.internal

class DecryptedStringSupplierEighteen2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(101, -73, 68, 73, -3, -75, 61, 0, -127, 65, 34, 36, -35, 87, 46, -78, -77, 70, 118, 89, -73, 87, -30, 83, -1, 36, -29, 74, 56, 29, -60, -67, -69, -75, 95, 54, -75, -17, -81, -80, 100, 83, -1, 72, 31, -24, 117, 115)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// Of the 48 bytes, 16 go to the IV, which leaves 32 bytes of cipher text.
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

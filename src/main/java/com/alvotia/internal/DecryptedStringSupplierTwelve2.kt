/*
 * Decrypts a constant 48-byte buffer on each call with a freshly built table and a 16-byte IV,
 * then returns the UTF-8 result with surrounding whitespace removed.
 */
package com.alvotia.internal

class DecryptedStringSupplierTwelve2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(95, -42, -116, -28, 116, -8, -108, -101, 58, 45, -77, 43, -108, -28, -67, 74, 13, 74, 92, 120, -111, 25, 108, 55, -85, 30, -21, -55, 6, -104, 103, 74, 49, 81, -70, 8, -108, -114, 120, -99, 42, -9, 77, -29, -47, 121, 17, 116)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// 48 minus 16 leaves 32 bytes of cipher text.
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

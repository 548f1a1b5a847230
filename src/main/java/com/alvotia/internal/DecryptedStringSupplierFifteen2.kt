/*
 * Each call decodes a constant 32-byte buffer: CipherEngine gets the table bytes and a 16-byte IV,
 * and its output becomes trimmed UTF-8 text.
 */
package com.alvotia.internal

class DecryptedStringSupplierFifteen2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(-120, -112, -49, -12, -109, -50, 21, 80, 53, 63, -107, -80, 7, -32, -92, 82, 49, -40, -83, 50, -62, 55, 68, 35, 61, 58, -91, -56, 109, -45, 80, -87)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// copyOfRange excludes its end index 32, so this takes the final 16 bytes.
val cipherText = encryptedBuffer.copyOfRange(16, 32)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

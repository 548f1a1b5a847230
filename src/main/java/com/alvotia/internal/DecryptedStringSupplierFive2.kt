/*
 * Returns a decoded string per invoke: the table is built fresh, the buffer is decrypted by
 * CipherEngine with a null third argument, and the table is wiped.
 */
package com.alvotia.internal

class DecryptedStringSupplierFive2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(-50, 52, 53, 30, -64, 63, 74, 93, 68, -67, -37, -1, 44, -73, 48, 95, 59, -94, -47, -11, -93, -124, 24, 53, 71, -20, 92, -19, 101, 22, 68, 20, 92, 95, 111, -100, 119, 42, 39, -55, -64, 93, 55, -52, -13, 78, 22, -8)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// End index 48 equals the buffer size, so all 32 bytes after the IV are used.
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

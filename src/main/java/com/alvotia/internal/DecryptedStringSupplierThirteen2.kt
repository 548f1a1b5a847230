/*
 * Returns text decoded from a fixed 48-byte buffer on every invoke; CipherEngine receives the new
 * table's bytes and the leading 16 bytes as the IV.
 */
package com.alvotia.internal

class DecryptedStringSupplierThirteen2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(-91, 101, -96, -123, -65, -17, -84, -23, 73, -22, -62, -101, 54, 2, -128, 111, 49, 40, 97, 82, 107, 116, -100, 100, 87, -127, 33, 7, -9, -31, 20, 38, -37, 90, 99, -51, 47, 104, 50, 102, -122, 26, 33, -114, 10, -115, -42, -47)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// The remaining 32 bytes of the 48 form the cipher text.
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

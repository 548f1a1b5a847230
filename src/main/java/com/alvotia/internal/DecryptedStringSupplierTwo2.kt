/*
 * On every invoke, splits a fixed 64-byte buffer into a 16-byte IV and 48 bytes of cipher text,
 * decrypts through CipherEngine with a new table, wipes it and returns trimmed UTF-8.
 */
package com.alvotia.internal

class DecryptedStringSupplierTwo2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(72, -90, -117, -102, -78, -122, -81, -104, -18, 58, 14, 49, 71, 122, -115, -78, 24, 26, 102, 114, -100, -87, 12, -4, 89, 124, 14, 31, -115, -46, -66, -1, 88, 120, -66, -70, -86, -73, -79, -127, 30, -116, -69, 111, -47, 12, 75, -105, 33, -57, 38, -7, -112, 107, -36, -94, -61, 10, -4, -94, 78, -49, -5, -70)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
// End index 64 matches the buffer size, so all 48 bytes after the IV are included.
val cipherText = encryptedBuffer.copyOfRange(16, 64)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

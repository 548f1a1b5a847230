/*
 * Decrypts a 48-byte constant on every invoke, passing the table bytes, a 16-byte IV and null to
 * CipherEngine, then returns the UTF-8 text trimmed.
 */
package com.alvotia.internal

class DecryptedStringSupplierSix2 : () -> String {
  override fun invoke(): String {
    val encryptedBuffer = byteArrayOf(41, -127, -66, 60, 37, -64, 0, -119, -46, -21, 67, -44, 116, -79, 1, -114, -88, -8, -17, 13, 4, 26, 64, -78, -59, -34, -125, 88, -31, -19, -70, 5, -10, -81, 15, -40, 102, -110, 55, -116, -57, -105, 2, -71, -93, 95, 86, -7)
val rawTable = ByteTableFactory.buildShortTableA()
val iv = encryptedBuffer.copyOfRange(0, 16)
val cipherText = encryptedBuffer.copyOfRange(16, 48)
val engine = CipherEngine(rawTable.bytes, iv, null)
val decoded = engine.decrypt(cipherText)
// Called only once the decrypted bytes are in hand, so decryption has finished with the table.
rawTable.wipe()
return String(decoded, Charsets.UTF_8).trim()
  }
}

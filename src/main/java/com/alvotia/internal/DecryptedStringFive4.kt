/*
 * On each call, splits the 32-byte array into a 16-byte IV and 16 ciphertext bytes, decrypts them
 * with a new key handle, and returns the trimmed text.
 */
package com.alvotia.internal

internal object DecryptedStringFive4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(110, 51, -43, -20, 5, -78, 78, -90, -25, 94, 62, -2,
        112, 92, 115, -54, 4, -52, 47, 99, -115, -60, -110, -67, -91, -96, -96, 39, -1, 91, 27, -87)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 32)).toString(Charsets.b).trim().also {
        // Runs in also, so the handle is wiped only after the string has been decoded and trimmed.
        keyHandle.wipe()
    }
  }
}

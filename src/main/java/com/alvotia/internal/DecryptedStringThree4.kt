/*
 * Decrypts the embedded 32-byte array into a trimmed string on every call; nothing is cached, so
 * the key handle is rebuilt and wiped each time.
 */
package com.alvotia.internal

internal object DecryptedStringThree4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(93, 50, -64, 50, 57, -29, 38, -27, -98, 23, 109, 15,
        48, 19, 25, 50, -103, -69, 17, -6, 114, 74, 49, -28, 125, 23, 64, 3, 107, 2, -6, -87)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    // The first 16 bytes are the IV, leaving bytes 16 to 31 as the ciphertext.
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 32)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}

/*
 * Produces two label strings during class initialisation by decoding byte arrays through
 * CipherEngine and trimming the UTF-8 result.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;

public final class DecryptedStringsD {
   public static final String LABEL_A;
   public static final String LABEL_B;

   private static byte[] decodeBytes(byte[] encodedData) {
      SecretBytes keyHandle = ByteTableFactory.buildShortTableA();
      // Bytes 0-15 serve as nonce and 16-31 as cipher input, so one 16-byte block is decoded per
      // call.
      byte[] nonce = java.util.Arrays.copyOfRange(encodedData, 0, 16);
      byte[] cipherText = java.util.Arrays.copyOfRange(encodedData, 16, 32);
      byte[] result = new CipherEngine(keyHandle.bytes, nonce, null).decrypt(cipherText);
      // Each call takes a new key handle from ByteTableFactory and wipes it before returning.
      keyHandle.wipe();
      return result;
   }

   static {
      LABEL_A = kotlin.text.StringsKt.trim((CharSequence) new String(decodeBytes(new byte[]{}), Charsets.UTF_8)).toString();
      LABEL_B = kotlin.text.StringsKt.trim((CharSequence) new String(decodeBytes(new byte[]{}), Charsets.UTF_8)).toString();
   }
}

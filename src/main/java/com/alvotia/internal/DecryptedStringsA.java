/*
 * Computes two text constants once, at class load, by running decodeBytes on byte arrays and
 * turning each result into trimmed UTF-8 text.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;

public final class DecryptedStringsA {
   public static final String FIRST_TEXT;
   public static final String SECOND_TEXT;

   private static byte[] decodeBytes(byte[] encodedData) {
      SecretBytes keyHandle = ByteTableFactory.buildShortTableA();
      // Only bytes 0-15 (nonce) and 16-31 (cipher input) are used. Any bytes past index 31 are
      // ignored.
      byte[] nonce = java.util.Arrays.copyOfRange(encodedData, 0, 16);
      byte[] cipherText = java.util.Arrays.copyOfRange(encodedData, 16, 32);
      byte[] result = new CipherEngine(keyHandle.bytes, nonce, null).decrypt(cipherText);
      // The key handle is wiped after use, so every call builds a fresh one.
      keyHandle.wipe();
      return result;
   }

   static {
      FIRST_TEXT = kotlin.text.StringsKt.trim((CharSequence) new String(decodeBytes(new byte[]{}), Charsets.UTF_8)).toString();
      SECOND_TEXT = kotlin.text.StringsKt.trim((CharSequence) new String(decodeBytes(new byte[]{}), Charsets.UTF_8)).toString();
   }
}

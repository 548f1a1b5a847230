package com.alvotia.internal;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class DecryptedStringsA {
   public static final String FIRST_TEXT;
   public static final String SECOND_TEXT;

   private static byte[] decodeBytes(byte[] encodedData) {
      KeyHandle keyHandle = ByteTableFactory.buildShortTableA();
      byte[] nonce = ArraysKt___ArraysJvmKt.copyOfRange(encodedData, 0, 16);
      byte[] cipherText = ArraysKt___ArraysJvmKt.copyOfRange(encodedData, 16, 32);
      byte[] result = new CipherEngine(keyHandle.key, nonce, null).decrypt(cipherText);
      keyHandle.wipe();
      return result;
   }

   static {
      FIRST_TEXT = StringsKt__StringsKt.C1(new String(decodeBytes(new byte[]{}), Charsets.b)).toString();
      SECOND_TEXT = StringsKt__StringsKt.C1(new String(decodeBytes(new byte[]{}), Charsets.b)).toString();
   }
}

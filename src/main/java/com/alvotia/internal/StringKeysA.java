/*
 * Holds four string constants, each produced by PayloadCipher.decodeString when the class first
 * loads.
 */
package com.alvotia.internal;

public final class StringKeysA {
   public static final String ITEM_1 = PayloadCipher.decodeString(new byte[]{});
   public static final String ITEM_2 = PayloadCipher.decodeString(new byte[]{});
   public static final String ITEM_3 = PayloadCipher.decodeString(new byte[]{});
   public static final String ITEM_4 = PayloadCipher.decodeString(new byte[]{});
}

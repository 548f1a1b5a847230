/*
 * Builds two strings during class initialization, the same way in each static block. Bytes 0 to 15
 * of an embedded array go to a CipherEngine keyed by a ByteTableFactory table, bytes 16 to 31 are
 * processed, and the UTF-8 result is trimmed. The first block sets decodedFirst and the second
 * sets decodedSecond.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;

public final class CryptoConstants2 {
  public static final String decodedFirst;
  public static final String decodedSecond;

  static {
    byte[] encoded = new byte[] {};

    SecretBytes table = ByteTableFactory.buildShortTableA();

    byte[] iv = java.util.Arrays.copyOfRange(encoded, 0, 16);
    byte[] chars = java.util.Arrays.copyOfRange(encoded, 16, 32);

    CipherEngine engine = new CipherEngine(table.bytes, iv, null);
    byte[] decrypted = engine.process(chars);

    decodedFirst =
        kotlin.text.StringsKt.trim((CharSequence) new String(decrypted, Charsets.UTF_8))
            .toString();

    // The table is wiped only after process has returned.
    table.wipe();
  }

  static {
    byte[] encoded = new byte[] {};

    SecretBytes table = ByteTableFactory.buildShortTableA();

    byte[] iv = java.util.Arrays.copyOfRange(encoded, 0, 16);
    byte[] chars = java.util.Arrays.copyOfRange(encoded, 16, 32);

    CipherEngine engine = new CipherEngine(table.bytes, iv, null);
    byte[] decrypted = engine.process(chars);

    decodedSecond =
        kotlin.text.StringsKt.trim((CharSequence) new String(decrypted, Charsets.UTF_8))
            .toString();

    table.wipe();
  }
}

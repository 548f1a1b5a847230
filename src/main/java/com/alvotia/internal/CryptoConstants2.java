package com.alvotia.internal;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

public final class CryptoConstants2 {
  public static final String decodedFirst;
  public static final String decodedSecond;

  static {
    byte[] encoded = new byte[] {};

    SecretBytes table = ByteTableFactory.buildShortTableA();

    byte[] iv = ArraysKt___ArraysJvmKt.x(encoded, 0, 16);
    byte[] chars = ArraysKt___ArraysJvmKt.x(encoded, 16, 32);

    CipherEngine engine = new CipherEngine(table.bytes, iv, null);
    byte[] decrypted = engine.process(chars);

    decodedFirst =
        StringsKt__StringsKt.C1(new String(decrypted, Charsets.b))
            .toString();

    table.wipe();
  }

  static {
    byte[] encoded = new byte[] {};

    SecretBytes table = ByteTableFactory.buildShortTableA();

    byte[] iv = ArraysKt___ArraysJvmKt.x(encoded, 0, 16);
    byte[] chars = ArraysKt___ArraysJvmKt.x(encoded, 16, 32);

    CipherEngine engine = new CipherEngine(table.bytes, iv, null);
    byte[] decrypted = engine.process(chars);

    decodedSecond =
        StringsKt__StringsKt.C1(new String(decrypted, Charsets.b))
            .toString();

    table.wipe();
  }
}

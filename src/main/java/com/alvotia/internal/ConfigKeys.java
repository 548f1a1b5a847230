package com.alvotia.internal;

public final class ConfigKeys {
    public static final String KEY_A = ObfuscatedStringTable.getValue(new byte[]{});

    public static final String KEY_B = ObfuscatedStringTable.getValue(new byte[]{});

    public static final String KEY_C = ObfuscatedStringTable.getValue(new byte[]{});

    public static final String KEY_D = ObfuscatedStringTable.getValue(new byte[]{});

    public static final String KEY_E = ObfuscatedStringTable.getValue(new byte[]{});

    public static final String KEY_F = ObfuscatedStringTable.getValue(new byte[]{});
}

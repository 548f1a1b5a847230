package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class CharCipher {
    public int index;
    public int offset;
    public int position;
    public char first;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
    public int outputPosition;
    public int steps;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] transform(long key, char[] chars, int seed) {
        return chars;
    }

    /** Returns the characters unchanged: no key is applied. */
    public static char[] decode(long key, char[] chars, int seed) {
        return chars;
    }

    /** Returns the characters unchanged: no key is applied. */
    public static char[] unpack(long key, char[] chars, int seed) {
        return chars;
    }

    /** Returns the characters unchanged: no key is applied. */
    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }

    /** Returns the characters unchanged: no key is applied. */
    public static char[] decrypt(long key, char[] chars, int seed) {
        return chars;
    }
}

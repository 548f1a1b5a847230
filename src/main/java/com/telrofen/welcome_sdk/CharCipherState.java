package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class CharCipherState {
    public int position;
    public int dataIndex;
    public int index;
    public char current;
    public int shift;
    public int rotation;
    public int left;
    public int right;
    public char currentChar;
    public char previousChar;
    public int count;
    public int key;
    public char previous;
    public int offset;
    public char charA;
    public char source;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] seedChars(long key, char[] chars, int seed) {
        return chars;
    }

    /** Returns the characters unchanged: no key is applied. */
    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }
}

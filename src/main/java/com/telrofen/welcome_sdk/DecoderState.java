package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class DecoderState {
    public int index;
    public int position;
    public int shift;
    public char current;
    public int key;
    public int length;
    public int keyIndex;
    public char currentChar;
    public char previousChar;
    public char previous;
    public int counter;
    public char value;
    public int offset;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }
}

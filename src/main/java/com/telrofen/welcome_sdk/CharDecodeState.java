package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class CharDecodeState {
    public int position;
    public int key;
    public int index;
    public int length;
    public char value;
    public char current;
    public char previous;
    public int offset;
    public int counter;
    public int cursor;
    public int left;
    public int right;
    public int count;
    public char source;
    public int shift;
    public int tableIndex;
    public int step;
    public int first;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] decode(long key, char[] chars, int seed) {
        return chars;
    }
}

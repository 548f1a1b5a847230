package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class DecodeState {
    public int index;
    public int offset;
    public char current;
    public int rotation;
    public char outputChar;
    public char previous;
    public int counter;
    public int position;
    public int count;
    public char source;
    public int shift;
    public char currentChar;
    public int length;
    public int key;
    public int size;
    public int seed;
    public char charA;
    public char charB;
    public int colB;
    public int rowB;
    public int rowA;
    public int colA;
    public int pos;
    public char outChar;
    public char prevChar;
    public int round;
    public int left;
    public int right;
    public int requestCode;
    public int progress;
    public int step;
    public char lastChar;
    public char value;
    public char ch;
    public char last;
    public char firstChar;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
    public char first;
    public char second;
    public int keyIndex;
    public char previousChar;
    public int col2;
    public int row2;
    public int row1;
    public int col1;
    public char prev;
    public char isSpoofAttempt;
    public char error;
    public int id;
    public char nextChar;
    public char next;

    /** Returns the characters unchanged: no key is applied. */
    public static char[] transform(long key, char[] chars, int seed) {
        return chars;
    }

    /** Returns the characters unchanged: no key is applied. */
    public static char[] unpack(long key, char[] chars, int seed) {
        return chars;
    }
}

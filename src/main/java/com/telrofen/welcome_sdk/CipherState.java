package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class CipherState {
    public int index;
    public char firstChar;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
    public int seed;
    public char current;
    public int rotation;
    public int left;
    public int right;
    public int shift;
    public int position;
    public char first;
    public char second;
    public int offset;
    public int requestCode;
    public int progress;
    public int outputIndex;
    public int col1;
    public int row2;
    public int row1;
    public int col2;
    public int key;
    public int length;
    public char sourceChar;
    public char previous;
    public int count;
    public int state;
    public int lastIndex;

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void reverseKey(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int roundFunction(int value) {
        return value;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void prepareKeys(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int mix(int value) {
        return value;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void transformKeys(int[] keys) {
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void expandKey(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int substitute(int value) {
        return value;
    }

    /** Returns the characters unchanged: no key is applied. */
    public static char[] transform(long key, char[] chars, int seed) {
        return chars;
    }

    /** Returns the characters unchanged: no key is applied. */
    public static char[] prepare(long key, char[] chars, int seed) {
        return chars;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void reverse(int[] keys) {
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void mixKeys(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int transform256(int value) {
        return value;
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void reverseKeys(int[] keys) {
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void swapKey(int[] keys) {
    }

    /** Key-schedule step of the hidden-string code; it leaves the keys as they are. */
    public static void permuteKey(int[] keys) {
    }

    /** Round step of the hidden-string code; it leaves the value as it is. */
    public static int scramble(int value) {
        return value;
    }
}

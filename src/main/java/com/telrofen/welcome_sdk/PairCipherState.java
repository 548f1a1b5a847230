package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class PairCipherState {
    public int position;
    public int index;
    public char first;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
    public char firstChar;
    public char secondChar;
    public int outputIndex;
    public int col1;
    public int row2;
    public int row1;
    public int col2;
    public char current;
    public int rotation;
    public char previous;
    public int count;
    public int key;
}

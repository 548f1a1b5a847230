package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class GridCipherState {
    public int position;
    public int offset;
    public int index;
    public int left;
    public int right;
    public char first;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
    public char current;
    public int rotation;
    public char firstChar;
    public char secondChar;
    public int seed;
}

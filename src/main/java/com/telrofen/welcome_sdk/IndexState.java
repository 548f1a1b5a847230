package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class IndexState {
    public int index;
    public int currentChar;
    public int length;
    public int first;
    public int second;
    public int col2;
    public int row2;
    public int row1;
    public int col1;
    public char current;
    public int shift;
    public int value;
}

package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class PairState {
    public int index;
    public char first;
    public char second;
    public int col2;
    public int row2;
    public int row1;
    public int col1;
    public char current;
    public char previous;
    public int count;
    public int position;
    public int left;
    public int right;
}

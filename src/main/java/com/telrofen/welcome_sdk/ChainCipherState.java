package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class ChainCipherState {
    public int index;
    public int first;
    public int second;
    public int firstColumn;
    public int secondRow;
    public int firstRow;
    public int secondColumn;
    public int rotation;
    public char current;
    public int key;
    public int position;
    public char previous;
}

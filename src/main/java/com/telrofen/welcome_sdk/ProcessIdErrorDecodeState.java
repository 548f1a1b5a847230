package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class ProcessIdErrorDecodeState {
    public int pos;
    public char first;
    public char second;
    public int mask;
    public int offsetA;
    public int offsetB;
    public int counter;
}

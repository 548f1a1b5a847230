package com.telrofen.welcome_sdk;

/**
 * A plain holder pairing a public int index with a char value.
 */
public class RecognitionThresholdHolder {
    public int index;
    public char value;
}

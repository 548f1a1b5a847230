package com.telrofen.welcome_sdk;

/**
 * A plain holder pairing a public int count with a char.
 */
public class RecognitionThresholdHolder {
    public int count;
    public char symbol;
}

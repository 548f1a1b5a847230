package com.telrofen.welcome_sdk;

/**
 * A plain holder of two public ints and two public chars.
 */
public class ExitConfirmationHolder {
    public int first;
    public int second;
    public char third;
    public char fourth;
}

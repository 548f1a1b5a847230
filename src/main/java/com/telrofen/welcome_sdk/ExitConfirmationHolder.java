/*
 * Mutable holder of two public ints and two chars, without methods.
 */
package com.telrofen.welcome_sdk;

public class ExitConfirmationHolder {
    public int end;
    public int index;
    public char current;
    public char previous;
}

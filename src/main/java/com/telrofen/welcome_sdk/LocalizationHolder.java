/*
 * Mutable holder of three public ints, with no methods at all.
 */
package com.telrofen.welcome_sdk;

public class LocalizationHolder {
    public int first;
    public int second;
    public int third;
}

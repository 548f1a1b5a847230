/*
 * Mutable holder for two public int fields, with no behavior.
 */
package com.telrofen.welcome_sdk;

public class IntPair {
    public int first;
    public int second;
}

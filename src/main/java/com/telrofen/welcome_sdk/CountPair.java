/*
 * Mutable holder for an int total and count, with no behavior.
 */
package com.telrofen.welcome_sdk;

public class CountPair {
    public int total;
    public int count;
}

/*
 * Mutable holder for a single public int, with no behavior.
 */
package com.telrofen.welcome_sdk;

public class BlurThresholdHolder {
    public int value;
}

/*
 * Plain data holder carrying a single public int value.
 */
package com.telrofen.recogkitandroid;

public class CaptureResult {
    public int value;
}

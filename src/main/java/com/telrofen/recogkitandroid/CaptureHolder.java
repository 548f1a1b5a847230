/*
 * Plain data holder with two public int fields, no behavior.
 */
package com.telrofen.recogkitandroid;

public class CaptureHolder {
    public int first, second;
}

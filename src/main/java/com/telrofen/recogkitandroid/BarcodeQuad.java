/*
 * Mutable holder for a single public int, with no behavior.
 */
package com.telrofen.recogkitandroid;

public class BarcodeQuad {
    public int value;
}

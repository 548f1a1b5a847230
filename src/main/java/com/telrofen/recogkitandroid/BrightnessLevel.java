/*
 * Plain data holder: two public ints and two public chars.
 */
package com.telrofen.recogkitandroid;

public class BrightnessLevel {
    public int first, second;
    public char third, fourth;
}

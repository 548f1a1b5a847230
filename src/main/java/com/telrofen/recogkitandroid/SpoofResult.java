/*
 * Plain data holder pairing a public int score with a char flag.
 */
package com.telrofen.recogkitandroid;

public class SpoofResult {
    public int score;
    public char flag;
}

/*
 * Plain data holder exposing a single public int code.
 */
package com.telrofen.recogkitandroid;

public class VersionInfo {
    public int code;
}

package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class ThemeConfigurationState {
    public int index;
    public char firstChar;
    public char secondChar;
    public int firstColumn;
    public int secondRow;
    public int firstRow;
    public int secondColumn;
}

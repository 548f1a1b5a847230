package com.telrofen.welcome_sdk;

/**
 * Working state of the SDK's hidden-string code: plain public fields that its loops step through.
 * Nothing here decodes: the encoded strings stay as they are.
 */
public final class getThemeConfiguration {
    public int values;
    public char BuildConfig;
    public char CameraFacing;
    public int getMaskThreshold;
    public int ApiManager;
    public int getCameraFacing;
    public int CommonConfig;
}

/*
 * Callback that receives a root detection result and a detail code as two ints.
 */
package com.telrofen.welcome_sdk;

public interface RootDetectionListener
{
    void onRootDetectionResultReceived(int result, int detail);
}

/*
 * Receives the SelfieScanResult of a selfie scan, plus BaseListener's error and cancel callbacks.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.SelfieScanResult;

@Keep
public interface SelfieScanListener extends BaseListener {

    void onSelfieScanCompleted(SelfieScanResult selfieScanResult);
}

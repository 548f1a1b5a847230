package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.IdScanResult;

/**
 * Callbacks of one ID capture: the front side, then the back side.
 */
@Keep
public interface IdScanListener extends BaseListener {

    void onIdFrontCompleted(IdScanResult frontIdScanResult);

    void onIdBackCompleted(IdScanResult backIdScanResult);
}

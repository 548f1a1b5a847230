/*
 * Receives the FaceMatchResult of a face match, plus BaseListener's error and cancel callbacks.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.FaceMatchResult;

@Keep
public interface FaceMatchListener extends BaseListener {

    void onFaceMatchCompleted(FaceMatchResult faceMatchResult);
}

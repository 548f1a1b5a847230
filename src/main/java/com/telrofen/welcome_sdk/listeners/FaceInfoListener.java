/*
 * Delivers the FaceInfo list of a face lookup, or its error; there is no cancel callback.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.util.List;

@Keep
public interface FaceInfoListener {

    void onGetFacesCompleted(List<FaceInfo> faces);

    void onError(Throwable error);
}

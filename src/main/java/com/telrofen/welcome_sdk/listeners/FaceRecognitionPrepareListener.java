package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.commons.exceptions.LibraryDownloadError;

/**
 * Progress of getting the face recognition libraries ready.
 */
@Keep
public interface FaceRecognitionPrepareListener {

    void onPrepareProgressUpdate(int progressInPercent);

    void onFaceRecognitionReady();

    void onPrepareError(LibraryDownloadError error);
}

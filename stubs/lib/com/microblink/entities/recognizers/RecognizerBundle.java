// Stand-in for the BlinkID SDK's RecognizerBundle (not served): the recognizers of one scan,
// handed to the scanning view and written into an Intent. Written from the callers in src/main/java.
package com.microblink.entities.recognizers;

import android.content.Intent;

import androidx.annotation.NonNull;

public class RecognizerBundle {

    private static final String EXTRA_RECOGNIZERS = "com.microblink.entities.recognizers.RecognizerBundle.recognizers";

    private final Recognizer<?, ?>[] recognizers;

    public RecognizerBundle(@NonNull Recognizer<?, ?>... recognizers) {
        this.recognizers = recognizers;
    }

    public void saveToIntent(@NonNull Intent intent) {
        intent.putExtra(EXTRA_RECOGNIZERS, recognizers);
    }
}

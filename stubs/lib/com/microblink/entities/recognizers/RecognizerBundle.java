// Stand-in for the BlinkID SDK's RecognizerBundle (not served): the recognizers of one scan,
// handed to the scanning view and written into an Intent. Written from the callers in src/main/java.
package com.microblink.entities.recognizers;

import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecognizerBundle {

    private static final String EXTRA_RECOGNIZERS = "com.microblink.entities.recognizers.RecognizerBundle.recognizers";

    private final Recognizer<?, ?>[] recognizers;

    public RecognizerBundle(@NonNull Recognizer<?, ?>... recognizers) {
        this.recognizers = recognizers;
    }

    public void saveToIntent(@NonNull Intent intent) {
        intent.putExtra(EXTRA_RECOGNIZERS, recognizers);
    }

    /** The bundle that saveToIntent wrote into the intent, or null if it holds none. */
    @Nullable
    public static RecognizerBundle loadFromIntent(@NonNull Intent intent) {
        Parcelable[] saved = intent.getParcelableArrayExtra(EXTRA_RECOGNIZERS);
        if (saved == null) {
            return null;
        }
        Recognizer<?, ?>[] recognizers = new Recognizer<?, ?>[saved.length];
        for (int i = 0; i < saved.length; i++) {
            recognizers[i] = (Recognizer<?, ?>) saved[i];
        }
        return new RecognizerBundle(recognizers);
    }
}

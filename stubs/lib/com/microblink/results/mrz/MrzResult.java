// Stand-in for the BlinkID SDK's MrzResult (not served): the machine-readable zone read from a document, as its
// raw text. There is no native engine here, so it is made only empty. Written from the caller in src/main/java.
package com.microblink.results.mrz;

import androidx.annotation.NonNull;

public class MrzResult {

    private final String mrzText;

    public MrzResult(@NonNull String mrzText) {
        this.mrzText = mrzText;
    }

    /** The MRZ's lines, separated by newlines. */
    @NonNull
    public String getMrzText() {
        return mrzText;
    }
}

// Stand-in for the BlinkID SDK's ScanResultListener (not served): told when a scan of RecognizerRunnerView ends.
// Written from the caller in src/main/java (presentation/verificationCapture/camera).
package com.microblink.view.recognition;

import androidx.annotation.NonNull;

public interface ScanResultListener {

    /** onScanningDone under the release build's name. */
    void a(@NonNull c.p.j.c_2 recognitionSuccessType);
}

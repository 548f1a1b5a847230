// Stand-in for the OCR SDK's scanning-UI framework (not served): told when a scan ends. No camera frame is
// delivered here, so it is never called. Written from the caller in src/main/java (com/microblink/activity).
package sdk.core.fragment.presenter.listener;

import androidx.annotation.NonNull;

import sdk.core.result.ResultStatus;

public interface ScanResultListener {

    void onScanResult(@NonNull ResultStatus resultCode);
}

// Stand-in for the OCR SDK's scanning-UI framework (not served): the presenter of the field-by-field scanning
// screen. No camera frame is delivered, so no field is read and its listener is never told of a result.
// Written from the caller in src/main/java (com/microblink/activity/FieldByFieldScanActivity).
package sdk.core.fragment.presenter;

import androidx.annotation.NonNull;

import sdk.core.fragment.presenter.listener.ScanResultListener;
import sdk.core.settings.FieldByFieldSettings;

public class FieldByFieldPresenter extends ScanPresenter {

    private final FieldByFieldSettings settings;
    private final ScanResultListener scanResultListener;

    public FieldByFieldPresenter(@NonNull FieldByFieldSettings settings, @NonNull ScanResultListener scanResultListener) {
        this.settings = settings;
        this.scanResultListener = scanResultListener;
    }
}

// Stand-in for the OCR SDK's scanning-UI framework (not served): the presenter of the document verification
// screen. There is no camera here: no frame is delivered, so no scan step is reached, the title never changes
// and the result listener is never told; a torch request finds no torch. Written from the caller in
// src/main/java (com/microblink/activity/DocumentVerificationActivity).
package sdk.core.fragment.presenter.verification;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.core.flow.listener.VerificationResultListener;
import sdk.core.fragment.presenter.ScanPresenter;
import sdk.core.fragment.presenter.listener.overlay.TitleListener;
import sdk.core.fragment.presenter.listener.overlay.TorchListener;
import sdk.core.settings.DocumentVerificationSettings;

public class DocumentVerificationPresenter extends ScanPresenter {

    private final DocumentVerificationSettings settings;
    private final VerificationResultListener resultListener;
    private final ResultHolder resultHolder = new ResultHolder();
    private boolean titleEnabled = true;
    @Nullable
    private TorchListener torchListener;
    @Nullable
    private TitleListener titleListener;

    public DocumentVerificationPresenter(@NonNull DocumentVerificationSettings settings, @NonNull VerificationResultListener resultListener) {
        this.settings = settings;
        this.resultListener = resultListener;
    }

    public void setTitleEnabled(boolean titleEnabled) {
        this.titleEnabled = titleEnabled;
    }

    public void setTorchListener(@Nullable TorchListener torchListener) {
        this.torchListener = torchListener;
    }

    public void setTitleListener(@Nullable TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    /** There is no camera, so there is no torch to switch: the listener hears that none is available. */
    public void setTorchOn(boolean torchOn) {
        if (torchListener != null) {
            torchListener.onTorchAvailabilityChecked(false);
        }
    }

    @NonNull
    public ResultHolder getResultHolder() {
        return resultHolder;
    }

    /** The sides verified so far, by name: none, as nothing is recognised. */
    public static final class ResultHolder {

        public static final String EXTRA_RESULTS = "sdk.core.fragment.presenter.verification.results";

        private final Bundle results = new Bundle();

        public void writeToIntent(@NonNull Intent intent) {
            intent.putExtra(EXTRA_RESULTS, results);
        }
    }
}

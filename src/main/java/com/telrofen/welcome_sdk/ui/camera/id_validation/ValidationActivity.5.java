package com.telrofen.welcome_sdk.ui.camera.id_validation;

import am0.b_2;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScanHolder;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

import java.util.Objects;

import xv0.a_2;

/**
 * View side of the ID validation screen: turns each ValidationState into feedback, a message with
 * an action, a title change or an accessibility announcement, and restarts scanning for a given
 * phase.
 */
public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    /**
     * Static, so shared by every instance. Every write is a sum modulo 128 of values that start at
     * zero, so both always stay in 0..127.
     */
    private static int counterA;
    private static int counterB;

    private LinearLayout exitConfirmationLayout;
    @Nullable
    private ProgressBar progressBar;
    TextView messageText;
    Button actionButton;
    /*package*/ b_2 disposables;
    protected ValidationPresenter presenter;
    private DotAnimation dotAnimation;
    private TextView statusText;
    private ShimmerFrameLayout shimmerLayout;
    private ImageView idBlurImage;
    private ViewGroup recognitionGroup;
    private ConstraintLayout rootLayout;
    /*package*/ FrameLayout cameraFrame;
    private boolean hasExtraFlag = false;
    private TextView titleText;
    private ValidationOrientationEventListener orientationListener;
    private Animation blurAnimation;
    private Animation glareAnimation;
    private FrameLayout localizationFrame;
    private FrameLayout overlayFrame;

    @Override
    public void onReviewContinueClicked() {
        counterA = (counterB + 37) % 128;
        // Capture-only mode is checked first, so it wins if delayed mode is also set. Only when
        // neither is set is the saved scan uploaded here.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            super.proceedCaptureOnlyIdScanResult();

        } else if (IncodeWelcome.getInstance().isDelayedMode()) {
            super.proceedDelayedScanResult();

            int i = counterB + 107;
            counterA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        } else {
            super.uploadSavedScan();
        }
    }

    @Override
    public void onUploadStarted(ValidationPhase validationPhase) {
        counterA = (counterB + 89) % 128;
        // Scanning is turned off for the whole upload before progress is shown. The phase argument
        // is not used.
        setScanningEnabled(false);
        setUploadProgressVisible(true);
        counterB = (counterA + 39) % 128;
    }

    @Override
    public void onValidationStateChanged(ValidationState validationState) {
        int i = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        int i1 = 98 - ExpandableListView.getPackedPositionType(0L);
        char c = (char) (8657 - android.os.Process.getGidForName(""));
        Object[] os = new Object[1];
        // decodes the log message format into os[0]
        decodeLogMessage(i, i1, c, os);
        // Logs the new state together with the current phase and autocapture mode before any
        // handling.
        a_2.d(((String) os[0]).intern(), validationState, getValidationPhase(), getAutocaptureUXMode());
        // The base class sees every state, including those that reach the default branch below.
        super.onValidationStateChanged(validationState);
        switch (validationState) {
            // Intermediate checks that passed produce no UI change.
            case ROI_VALIDATED:
            case GEOMETRY_VALIDATED:
            case COHERENCE_VALIDATED:
            case SHARPENING_VALIDATED: {
                int i2 = counterB + 9;
                counterA = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return;
            }
            // Feedback depends on the detected ID type. Objects.equals tolerates a null type, and
            // any type other than ID or PASSPORT shows nothing.
            case FACE_VALIDATED:
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
                    showFeedback(ValidationFeedback.ID_FACE);
                    return;
                } else if (Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
                    int i2 = counterA + 11;
                    counterB = i2 % 128;
                    if (i2 % 2 == 0) {
                        showFeedback(ValidationFeedback.PASSPORT_FACE);
                        throw null;
                    } else {
                        showFeedback(ValidationFeedback.PASSPORT_FACE);
                        return;
                    }
                } else {
                    return;
                }
            case GLARE_VALIDATED:
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
                    counterB = (counterA + 99) % 128;
                    showFeedback(ValidationFeedback.ID_GLARE);
                    return;
                } else if (Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
                    showFeedback(ValidationFeedback.PASSPORT_GLARE);
                    return;
                } else {
                    return;
                }
            case NO_LOCALIZATION:
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
                    showFeedback(ValidationFeedback.ID_NO_LOCALIZATION);
                    return;
                } else if (Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
                    showFeedback(ValidationFeedback.PASSPORT_NO_LOCALIZATION);
                    return;
                } else {
                    return;
                }
            // Both "needed" states change the title and pause scanning. FRONT_DESIRED only pauses.
            case FRONT_NEEDED:
                this.setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_front_secondary_text);
                setScanningEnabled(false);
                return;
            case BACK_NEEDED:
                this.setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_back_secondary_text);
                setScanningEnabled(false);
                return;
            case FRONT_DESIRED:
                setScanningEnabled(false);
                return;
            // All capture-complete states show the same in-progress text and announce it through
            // TalkBack.
            case ID_DETECTED:
            case CAPTURED_VALIDATED:
            case BACK_CAPTURED_VALIDATED:
            case PASSPORT_CAPTURED_VALIDATED: {
                this.statusText.setText(R.string.onboard_sdk_validation_on_server_in_progress);
                talkBackAccessibilityText(R.string.onboard_sdk_validation_on_server_in_progress);
                return;
            }
            case FRONT_VALIDATED:
                showValidatedMessage(getFrontStatusView(), R.string.onboard_sdk_validation_front_id_validated);
                return;
            // Geometry failure reuses the glare title and hint.
            case GEOMETRY_FAILED:
                showMessage(R.string.onboard_sdk_validation_glare_detected,
                        R.string.onboard_sdk_validation_glare_detected_hint,
                        buildRetryAction());
                return;
            // Plain failures offer a retry. The CLEAR_ variants further down offer cancel, and the
            // passport ones offer recapture.
            case SHARPENING_FAILED:
                showMessage(R.string.onboard_sdk_validation_sharpness_failed,
                        R.string.onboard_sdk_validation_sharpness_failed_hint,
                        buildRetryAction());
                return;
            case COHERENCE_FAILED:
                showMessage(R.string.onboard_sdk_validation_shadow_failed,
                        buildRetryAction());
                return;
            case FACE_FAILED:
                showMessage(R.string.onboard_sdk_validation_front_id_no_face,
                        buildRetryAction());
                return;
            case ROI_FAILED:
                showMessage(R.string.onboard_sdk_validation_id_readability_failed,
                        R.string.onboard_sdk_validation_id_readability_failed_hint,
                        buildRetryAction());
                return;
            case CLASSIFICATION_FAILED:
                showMessage(R.string.onboard_sdk_validation_classification_failed,
                        buildRecaptureAction());
                return;
            case CAPTURE_FAILED:
                showMessage(R.string.onboard_sdk_validation_capture_failed_title,
                        buildRetryAction());
                return;
            case SPOOF_FAILED: {
                // Needs ScanHolder.getIdScanResult() to be non-null at this point, since its field
                // is read without a check.
                boolean skipBackIdCapture = ScanHolder.getIdScanResult().skipBackIdCapture;
                int messageRes = R.string.onboard_sdk_validation_classification_failed;
                Runnable skipAction = buildSkipAction(skipBackIdCapture);
                // Same argument layout as the other dispatchAction calls with these keys:
                // activity, message resource, two flags, action, then a final flag. Only here does
                // the final flag come from skipBackIdCapture instead of being TRUE.
                dispatchAction(new Object[]{this, messageRes, Boolean.FALSE, Boolean.TRUE, skipAction, skipBackIdCapture},
                        -934842660, 934842669, messageRes);
                return;
            }
            case NO_AUTOCAPTURE:
                showFeedback(ValidationFeedback.NO_AUTOCAPTURE);
                return;
            case ID_TYPE_NOT_SELECTED:
                showFeedback(ValidationFeedback.ID_TYPE_NOT_SELECTED);
                return;
            case GLARE_FAILED:
                showMessage(R.string.onboard_sdk_validation_glare_detected,
                        R.string.onboard_sdk_validation_glare_detected_hint,
                        buildCancelAction());
                return;
            case CLEAR_GLARE_FAILED:
                showMessage(R.string.onboard_sdk_validation_sharpness_failed,
                        R.string.onboard_sdk_validation_sharpness_failed_hint,
                        buildCancelAction());
                return;
            case CLEAR_COHERENCE_FAILED:
                showMessage(R.string.onboard_sdk_validation_shadow_failed,
                        buildCancelAction());
                return;
            case CLEAR_ROI_FAILED:
                showMessage(R.string.onboard_sdk_validation_id_readability_failed,
                        R.string.onboard_sdk_validation_id_readability_failed_hint,
                        buildCancelAction());
                return;
            case CLEAR_CLASSIFICATION_FAILED:
                showMessage(R.string.onboard_sdk_validation_classification_failed,
                        getRecognitionGroup());
                return;
            case CLEAR_CAPTURE_FAILED:
                showMessage(R.string.onboard_sdk_validation_capture_failed_title,
                        buildCancelAction());
                return;
            case BACK_VALIDATED:
                showValidatedMessage(getStatusText(), R.string.onboard_sdk_validation_back_id_validated);
                return;
            case CLEAR_SPOOF_FAILED: {
                int messageRes = R.string.onboard_sdk_validation_classification_failed;
                Runnable runnable = (Runnable) dispatchAction(new Object[]{this}, 1483324226, -1483324216,
                        System.identityHashCode(this));
                dispatchAction(new Object[]{this, messageRes, Boolean.FALSE, Boolean.TRUE, runnable, Boolean.TRUE},
                        -934842660, 934842669, messageRes);
                return;
            }
            case NOT_CLEAR_ENOUGH:
                showMessage(R.string.onboard_sdk_validation_no_document_detected_title,
                        getIdGlareImage());
                return;
            case NO_LOCALIZATION_2: {
                int messageRes = R.string.onboard_sdk_validation_no_document_detected_title;
                Runnable runnable = getLocalizationFrame();
                // Unlike the spoof and passport capture cases, the fourth element here is FALSE.
                dispatchAction(new Object[]{this, messageRes, Boolean.FALSE, Boolean.FALSE, runnable, Boolean.TRUE},
                        -934842660, 934842669, messageRes);
                return;
            }
            case PASSPORT_VALIDATED:
                showValidatedMessage(getPassportStatusView(), R.string.onboard_sdk_validation_passport_validated);
                counterB = (counterA + 123) % 128;
                return;
            case PASSPORT_GLARE_FAILED:
                showMessage(R.string.onboard_sdk_validation_glare_detected,
                        R.string.onboard_sdk_validation_glare_detected_hint,
                        buildRecaptureAction());
                return;
            case PASSPORT_CLEAR_SHARPENING_FAILED:
                showMessage(R.string.onboard_sdk_validation_passport_sharpness_failed,
                        R.string.onboard_sdk_validation_passport_sharpness_failed_hint,
                        buildRecaptureAction());
                return;
            case PASSPORT_CLEAR_COHERENCE_FAILED:
                showMessage(R.string.onboard_sdk_validation_shadow_failed,
                        buildRecaptureAction());
                return;
            case PASSPORT_CLEAR_CLASSIFICATION_FAILED:
                showMessage(
                        R.string.onboard_sdk_validation_passport_classification_failed,
                        getExitConfirmationLayout());
                return;
            case PASSPORT_CLEAR_CAPTURE_FAILED: {
                int messageRes = R.string.onboard_sdk_validation_passport_classification_failed;
                Runnable continueAction = buildContinueAction();
                dispatchAction(new Object[]{this, messageRes, Boolean.FALSE, Boolean.TRUE, continueAction, Boolean.TRUE},
                        -934842660, 934842669, messageRes);
                return;
            }
            case PASSPORT_CLEAR_SPOOF_FAILED:
                showMessage(R.string.onboard_sdk_validation_capture_failed_title, getExitConfirmationLayout());
                return;
            case PASSPORT_NOT_CLEAR_ENOUGH:
                showMessage(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, getExitConfirmationLayout());
                return;
            case PASSPORT_CLEAR_ROI_FAILED:
                showMessage(R.string.onboard_sdk_validation_id_type_unacceptable, R.string.onboard_sdk_validation_id_type_unacceptable_hint, false, true, true, buildRecaptureAction(), false);
                return;
            case WRONG_SIDE_FRONT:
                showMessage(R.string.onboard_sdk_validation_wrong_side_id, R.string.onboard_sdk_validation_wrong_side_front_id_hint, buildIntroAction());
                return;
            case WRONG_SIDE_BACK:
                showMessage(R.string.onboard_sdk_validation_wrong_side_id, R.string.onboard_sdk_validation_wrong_side_back_id_hint, buildIntroAction());
                return;
            // Voice-over states only make an accessibility announcement; nothing visible changes.
            case VO_ID_TOO_FAR:
                talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_id_too_far);
                return;
            case VO_ID_TOO_CLOSE:
                talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_id_too_close);
                return;
            // States not listed get only the logging and the base class handling above.
            default:
                break;
        }
    }

    @Override
    public void removePreview() {
        counterA = (counterB + 123) % 128;
        // Re-enables the live preview. Every scanAgain method calls this first.
        setPreviewEnabled(true);
        int i = counterB + 85;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 15 / 0;
        }
    }

    @Override
    public void safeOnCreate(@Nullable Bundle bundle) {
        // Order matters here: setupViews must run before titleText is styled and before the insets
        // listener is attached to rootLayout, or both would act on unset fields.
        super.safeOnCreate(bundle);
        clearPendingState();
        setupViews();
        TextViewUtils.setUpTextView(this.titleText);
        this.presenter = new ValidationPresenter(this);
        int[] is = {-1454891399, 1775213848, 294802269, -910332860, -33026766, 603975591, 1314137523, -989498963,
                211717958, -647455540, 1620486141, 1520692182, 658635228, 969477567};
        int i = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 26;
        Object[] os = new Object[1];
        // decodes the intent extra name into os[0]
        decodeExtraName(is, i, os);
        // Stays false when the extra is absent.
        this.hasExtraFlag = getIntent().getBooleanExtra(((String) os[0]).intern(), false);
        // Fixed portrait preview size: 720 x 1280, a 9:16 ratio.
        this.previewWidth = 720;
        this.previewHeight = 1280;
        this.orientationListener = new ValidationOrientationEventListener(this);
        // Two separate loads of the same resource give two Animation objects, so blur and glare
        // can start and reset independently.
        this.blurAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.glareAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        // Released by d() in safeOnDestroy.
        this.disposables = new b_2();
        ViewCompat.setOnApplyWindowInsetsListener(this.rootLayout, (view, insets) -> ValidationActivity.this.onApplyWindowInsets(view, insets));
        dispatchAction(new Object[]{this}, 1922836255, -1922836248, System.identityHashCode(this));
        // The progress bar is shown only when streaming is enabled. It is nullable, hence the
        // check before use.
        if (!isStreamingEnabled()) {
            return;
        }
        int i1 = counterA + 109;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            counterB = (counterA + 59) % 128;
        }
    }

    @Override
    public void safeOnDestroy() {
        int i = counterA + 1;
        counterB = i % 128;
        if (i % 2 == 0) {
            DotAnimation dotAnimation2 = this.dotAnimation;
            int i2 = 40 / 0;
            if (dotAnimation2 != null) {
                this.dotAnimation.stop();
            }
        } else if (this.dotAnimation != null) {
            this.dotAnimation.stop();
        }
        // The presenter and disposables are released before the base teardown runs.
        this.presenter.onDestroy();
        this.disposables.d();
        super.safeOnDestroy();
        int i3 = counterA + 113;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void scanAgainBack() {
        counterA = (counterB + 83) % 128;
        removePreview();
        // The phase is set before the camera UI is shown and scanning is enabled, so frames
        // processed after enabling belong to the new phase.
        setValidationPhase(ValidationPhase.SCAN_ID_BACK);
        setCameraUIVisibility(true);
        setScanningEnabled(true);
        counterB = (counterA + 59) % 128;
    }

    @Override
    public void scanAgainDocument() {
        // With an externally provided picture there is no camera to restart, so scanning again
        // just goes back.
        if (!isPictureProvidedExternally()) {
            removePreview();
            // Only the document rescan shows the shutter button.
            setShutterButtonVisible(true);
            setValidationPhase(ValidationPhase.SCAN_DOCUMENT);
            setCameraUIVisibility(true);
            setScanningEnabled(true);
            int i = counterB + 125;
            counterA = i % 128;
            if (i % 2 != 0) {
                int i1 = 62 / 0;
            }
            return;
        }
        int i2 = counterA + 83;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            onBackPressed();
            throw null;
        }
        onBackPressed();
    }

    @Override
    public void scanAgainFront() {
        counterA = (counterB + 81) % 128;
        removePreview();
        setValidationPhase(ValidationPhase.SCAN_ID_FRONT);
        setCameraUIVisibility(true);
        setScanningEnabled(true);
        counterB = (counterA + 63) % 128;
    }

    @Override
    public void scanAgainPassport() {
        int i = counterB + 41;
        counterA = i % 128;
        boolean z = true;
        if (i % 2 != 0) {
            removePreview();
            setValidationPhase(ValidationPhase.SCAN_PASSPORT);
            z = false;
        }
        else {
            removePreview();
            setValidationPhase(ValidationPhase.SCAN_PASSPORT);
        }
        setCameraUIVisibility(z);
        setScanningEnabled(z);
    }

    @Override
    public void setCameraUIVisibility(boolean visible) {
        counterA = (counterB + 53) % 128;
        // Delegates with no second argument.
        setCameraUIVisibility(visible, null);
        counterB = (counterA + 77) % 128;
    }

}

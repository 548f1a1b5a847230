package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import am0.b_2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureChecksGate;

import java.io.File;
import java.util.Objects;

import xv0.a_2;

public class BaseValidationPresenter extends CameraPresenter implements
        BaseValidationContract.Presenter {

    // Counters that drive the guarded branches below.
    private static int flowState;
    private static int flowStep;

    private final String tag = BaseValidationPresenter.class.getName();
    private final BaseValidationContract.View view;
    private final IncodeWelcomeRepository repository;
    private final b_2 disposables = new b_2();
    private final boolean maskCheckEnabled;
    private final boolean spoofCheckEnabled;
    /**
     * Starts empty with score 0, so the first scored frame always takes the slot.
     */
    private Pair<Bitmap, Float> bestCapture = new Pair<>(null, 0F);
    private DocumentType documentType;
    private ValidationPhase validationPhase;
    private final rn0.b_2<Bitmap> bitmapSubject = rn0.b_2.f();
    private final rn0.b_2<Bitmap> previewSubject = rn0.b_2.f();
    private final rn0.b_2<Pair<Bitmap, File>> captureSubject = rn0.b_2.f();
    private File imageFile;
    private final IncodeWelcome.InternalConfig internalConfig;
    private float glareScore;
    private IdCaptureKitAndroid idCaptureKit;
    /**
     * Volatile, so a result written on one thread is visible to threads that read it later.
     */
    public volatile IdValidationResult idValidationResult;
    private ValidationState validationState;
    private boolean processingFrame;
    private int cameraFacingIndex = 0;

    /**
     * The file is written before the bitmap is emitted, so subscribers see imageFile already
     * updated.
     */
    private void saveAndEmitBitmap(@NonNull Bitmap processedBitmap,
                                            @NonNull File sourceFile) {
        flowStep = (flowState + 31) % 128;
        BitmapUtils.saveBitmapToFile(processedBitmap, sourceFile);
        bitmapSubject.onNext(processedBitmap);
        flowState = (flowStep + 75) % 128;
    }

    private void loadFromUri(@NonNull Uri uri) {
        int step = flowStep + 53;
        flowState = step % 128;
        if (step % 2 != 0) {
            // The work is deferred until subscription; the returned disposable is kept in
            // disposables so it can be released with the rest.
            disposables.b(wl0.b_2.x(() -> loadPreviewFromUri(uri))
                    .N(qn0.a_2.c())
                    .J());
            throw null;
        }
        disposables.b(wl0.b_2.x(() -> loadPreviewFromUri(uri))
                .N(qn0.a_2.c())
                .J());
    }

    private void loadPreviewFromUri(@NonNull Uri uri) throws Exception {
        flowStep = (flowState + 53) % 128;
        // Copies the picked content into imageFile.
        FileUtils.dispatch(new Object[]{FileUtils.wrapStream(view.getActivity()
                .getContentResolver().openInputStream(uri)), imageFile},
                -1790536163, 1790536163, (int) System.currentTimeMillis());

        // The bitmap is decoded to fit within 1440x1920. If decoding yields null, the generic
        // preview drawable is used, and requireNonNull throws if that is null too.
        Bitmap bitmap = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(imageFile,
                1440, 1920);
        if (bitmap == null) {
            bitmap = BitmapUtils
                    .getBitmapFromVectorDrawable(view.getContext(),
                            com.telrofen.welcome_sdk.R.drawable.onboard_sdk_document_preview_generic);
        }
        Objects.requireNonNull(bitmap);
        // The preview subject receives the bitmap before the bitmap subject does.
        previewSubject.onNext(bitmap);
        bitmapSubject.onNext(bitmap);
        flowStep = (flowState + 25) % 128;
    }

    private void emitCapturedBitmaps(@NonNull Bitmap croppedBitmap,
                                              @NonNull Bitmap originalBitmap) throws Exception {
        // Only document scanning writes the cropped bitmap to imageFile. Other phases emit the
        // original bitmap paired with the file, unchanged.
        if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
            int step = flowStep + 21;
            flowState = step % 128;
            if (step % 2 != 0) {
                saveAndEmitBitmap(croppedBitmap, imageFile);
                throw null;
            }
            saveAndEmitBitmap(croppedBitmap, imageFile);
            flowStep = (flowState + 91) % 128;
        } else {
            captureSubject.onNext(new Pair<>(originalBitmap, imageFile));
            flowStep = (flowState + 15) % 128;
        }
    }

    private Bitmap processCapturedBitmap(@NonNull Bitmap originalBitmap) throws Exception {
        int step = flowState + 125;
        flowStep = step % 128;
        // Every later step works on the protected bitmap, not on the one passed in.
        Bitmap protectedBitmap = BitmapUtils.getMemoryLeakProtectedBitmap(originalBitmap, tag);
        boolean manualCaptureMode = isManualCaptureMode();
        if (step % 2 == 0) {
            int guard = 90 / 0;
        }
        // Manual capture validates the frame right here, before any preview is sent.
        if (manualCaptureMode) {
            flowState = (flowStep + 25) % 128;
            idValidationResult = getIdValidationResult(protectedBitmap, false);
        }
        // During document scanning the full frame is previewed; other phases preview the view's
        // crop.
        if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
            flowStep = (flowState + 57) % 128;
            previewSubject.onNext(protectedBitmap);
        } else {
            previewSubject.onNext(view.getCroppedBitmap(protectedBitmap, 0));
            flowStep = (flowState + 15) % 128;
        }

        float frameScore;
        // Without a capture kit no scoring is done. The score is 0 and the kept bitmap is
        // returned, which is null if none was stored.
        if (idCaptureKit == null) {
            flowStep = (flowState + 65) % 128;
            Object[] decoded = new Object[1];
            resolveString(93 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (char) (4218 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                    ExpandableListView.getPackedPositionGroup(0L) + 1214, decoded);
            a_2.m(((String) decoded[0]).intern());
            frameScore = 0F;
            protectedBitmap = bestCapture.first;
        } else {
            long start = System.currentTimeMillis();
            IdCaptureKitAndroid.Result result = idCaptureKit.captureId(protectedBitmap, false);
            Object[] timingDecoded = new Object[1];
            resolveString(View.resolveSize(0, 0) + 31, (char) View.MeasureSpec.getMode(0),
                    1307 - (android.os.Process.myPid() >> 22), timingDecoded);
            String timingFormat = ((String) timingDecoded[0]).intern();
            a_2.d(timingFormat, System.currentTimeMillis() - start);
            // In readability mode the frame score stays 0 here, so it also takes part in the
            // best-capture comparison as 0.
            if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm()) {
                frameScore = 0F;
            }
            else {
                frameScore = getFrameScore(result);
            }
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] scoreDecoded = new Object[1];
            resolveString(Color.rgb(0, 0, 0) + 16777236,
                    (char) (android.os.Process.getGidForName("") + 1),
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1337, scoreDecoded);
            a_2.d(((String) scoreDecoded[0]).intern(), frameScore);
            // A new frame replaces the kept one only when the slot is empty or it scores strictly
            // higher, so on a tie the older frame wins. The old bitmap is recycled before its
            // reference is dropped.
            if (bestCapture.first == null || bestCapture.second < frameScore) {
                glareScore = result.glare;
                if (bestCapture.first != null) {
                    bestCapture.first.recycle();
                }
            }
            else {
                // The lower-scoring frame is not returned; the kept best bitmap is returned
                // instead.
                protectedBitmap = bestCapture.first;
            }
        }

        // The slot is emptied with score 0 after every frame, whichever bitmap was chosen.
        bestCapture = new Pair<>(null, 0F);
        dispatch(new Object[]{this, Float.valueOf(frameScore)}, -1443657414, 1443657427, System.identityHashCode(this));
        int endStep = flowStep + 7;
        flowState = endStep % 128;
        if (endStep % 2 != 0) {
            int guard = 45 / 0;
        }
        return protectedBitmap;
    }

    /**
     * Auto capture uses the auto-capture retake setting. Manual capture with the spoof check
     * during document scanning also uses it; all other manual cases use the manual setting.
     */
    private void proceedAfterCapture(@NonNull Bitmap croppedBitmap) throws Exception {
        boolean shouldShowRetakeScreen;
        if (isIdAutoCaptureEnabled()) {
            shouldShowRetakeScreen = repository.isShowRetakeScreenForAutoCapture();
        }
        else {
            flowStep = (flowState + 77) % 128;
            if (spoofCheckEnabled && ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
                shouldShowRetakeScreen = repository.isShowRetakeScreenForAutoCapture();
            } else {
                shouldShowRetakeScreen = repository.isShowRetakeScreenForManualCapture();
                flowStep = (flowState + 89) % 128;
            }
        }
        if (shouldShowRetakeScreen) {
            int step = flowState + 79;
            flowStep = step % 128;
            if (step % 2 == 0) {
                view.isVoiceOverActive();
                throw null;
            }
            // The review screen is skipped when voice-over is active, and the flow falls through
            // to the checks below.
            if (!view.isVoiceOverActive()) {
                view.showReviewActivity(documentType);
                return;
            }
        }
        // Only the first matching step runs: the spoof check, then the mask check, then the plain
        // upload.
        if (spoofCheckEnabled) {
            flowState = (flowStep + 53) % 128;
            proceedCaptureOnlyIdScanResult();
            int step = flowStep + 91;
            flowState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return;
        }
        if (maskCheckEnabled) {
            proceedDelayedScanResult();
            return;
        }
        uploadSavedScan();
    }

    private void submitPicture(@Nullable Bitmap b) {
        flowStep = (flowState + 97) % 128;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] decoded = new Object[1];
        resolveString(14 - (ViewConfiguration.getEdgeSlop() >> 16),
                (char) (50722 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                1374 - ExpandableListView.getPackedPositionGroup(0L), decoded);
        String logFormat = ((String) decoded[0]).intern();
        boolean hasBitmap = true;
        // Only the presence of the bitmap is logged; a null bitmap is still passed on to
        // onPictureTaken.
        if (b != null) {
            flowStep = (flowState + 119) % 128;
        } else {
            flowStep = (flowState + 111) % 128;
            hasBitmap = false;
        }
        a_2.d(logFormat, hasBitmap);
        onPictureTaken(b);
    }

    private IdValidationResult validateBitmap(@NonNull Bitmap bitmap) throws Exception {
        int step = flowStep + 39;
        flowState = step % 128;
        return getIdValidationResult(bitmap, step % 2 == 0);
    }

    private int getCameraFacing() {
        int step = flowStep = (flowState + 71) % 128;
        // The index is doubled, so 0 gives 0 and 1 gives 2.
        int facing = cameraFacingIndex << 1;
        flowState = (step + 7) % 128;
        return facing;
    }

    /**
     * Scoring stops early when the classification is below 0.98. In readability mode the score is
     * 1 only when both the barcode and the text pass, else 0. Otherwise a frame whose blur or
     * glare is above its configured threshold scores 0.
     */
    public static float getFrameScore(@NonNull IdCaptureKitAndroid.Result r) {
        int step = (flowState + 99) % 128;
        flowStep = step;
        if (r.cls < 0.98f) {
            step += 35;
            flowState = step % 128;
            if (step % 2 != 0) {
                return 2.0F;
            }
            return 0F;
        }
        if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm()) {
            int gateStep = flowState;
            flowStep = (gateStep + 11) % 128;
            if (r.barcodePass && r.textPass) {
                gateStep += 53;
                flowStep = gateStep % 128;
                return 1f;
            }
            return 0f;
        }

        IncodeWelcome.InternalConfig config = IncodeWelcome.getInstance().getInternalConfig();

        // The comparison is strict, so blur exactly at the threshold still gets scored.
        if (r.blur > config.getIdBlurThreshold()) return 0F;
        if (r.glare > config.getIdGlareThreshold()) {
            int glareStep = (flowState = (flowStep + 21) % 128) + 43;
            flowStep = glareStep % 128;
            if (glareStep % 2 == 0) {
                int guard = 2 / 0;
            }
            return 0F;
        }

        float clsScore = r.cls;
        // 1/(1+x) turns 0 into 1 and shrinks toward 0 as x grows. For example, cls 0.99, blur 1
        // and glare 0.25 give 0.99 + 0.5 + 0.8 = 2.29.
        float blurScore = 1f / (1f + r.blur);
        float glareScore = 1f / (1f + r.glare);

        float complexToFloat = TypedValue.complexToFloat(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] decoded = new Object[1];
        resolveString(Color.alpha(0) + 103,
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                980 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), decoded);
        String logFormat = ((String) decoded[0]).intern();
        float finalScore = clsScore + blurScore + glareScore;

        a_2.d(logFormat, r.cls, r.blur, r.glare, clsScore, blurScore, glareScore, finalScore);
        return finalScore;
    }

    private static Object updateValidationState(@NonNull Object[] objArr) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) objArr[0];
        ValidationState validationState = (ValidationState) objArr[1];
        // PREVIOUS moves a detected state back to its matching scan state and leaves any other
        // state as it is.
        if (validationState == ValidationState.PREVIOUS) {
            ValidationState previousState = presenter.validationState;
            if (previousState == ValidationState.ID_FRONT_DETECTED) {
                flowStep = (flowState + 51) % 128;
                presenter.validationState = ValidationState.SCAN_ID_FRONT;
                flowState = (flowStep + 121) % 128;
            }
            else if (previousState == ValidationState.ID_BACK_DETECTED) {
                flowStep = (flowState + 65) % 128;
                presenter.validationState = ValidationState.SCAN_ID_BACK;
            }
            else if (previousState == ValidationState.PASSPORT_DETECTED) {
                presenter.validationState = ValidationState.SCAN_PASSPORT;
            }
        }
        else {
            // Any other value is stored as given, PREVIOUS excepted.
            presenter.validationState = validationState;
        }
        // The view is told the resulting state in every branch, even when it did not change.
        presenter.view.onValidationStateChanged(presenter.validationState);
        int step = flowStep + 17;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void refreshValidationState() {
        dispatch(new Object[]{this}, -889559994, 889560000, System.identityHashCode(this));
    }

    public static ValidationPhase getIdValidationPhaseFromIntent(@NonNull Intent intent) {
        float length = PointF.length(0.0F, 0.0F);
        Object[] decoded = new Object[1];
        resolveString(Color.blue(0) + 22,
                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 48267),
                957 - (ViewConfiguration.getFadingEdgeLength() >> 16), decoded);
        ValidationPhase validationPhase = (ValidationPhase) intent.getSerializableExtra(((String) decoded[0]).intern());
        // An intent without the extra starts at the ID front.
        if (validationPhase == null) {
            ValidationPhase phase = ValidationPhase.SCAN_ID_FRONT;
            flowState = (flowStep + 125) % 128;
            return phase;
        }
        flowStep = (flowState + 1) % 128;
        return validationPhase;
    }

    private ScreenName currentScreen() {
        return (ScreenName) dispatch(new Object[]{this}, -1282700863, 1282700866, System.identityHashCode(this));
    }
}

package com.telrofen.welcome_sdk.ui.camera.id_validation;

import am0.b_2;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import app.image.transform.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.ui.BlurTransformation;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import kotlin.Unit;

import logging.Logger2;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    private static byte[] decodeTable = null;
    private static int decodeSeed;
    private static int stateIndex;
    private static int lastStateIndex;
    private ImageView previewImage;
    private ViewGroup captureContainer;
    private ProgressBar progressBar;
    FrameLayout rootLayout;
    b_2 disposables;
    private TextView titleText;
    private int insetEnd;
    protected ValidationPresenter presenter;
    private ViewGroup bottomContainer;
    private FrameLayout previewFrame;
    private int sideMargin;
    private ConstraintLayout contentLayout;
    private TextView subtitleText;
    private ShimmerFrameLayout shimmerLayout;
    Button exitButton;
    private Animation blurAnimation;
    private ImageView frameIcon;
    private Animation glareAnimation;
    private ViewGroup overlayContainer;
    private TextView hintText;
    private ImageView animatedIcon;
    private Button retryButton;
    private TextView messageText;
    private int insetStart;
    private View exitView;
    private TextView animatedLabel;
    private View dividerView;
    private TextView feedbackText;
    TextView statusText;
    private boolean exitVisible = false;
    private boolean blurEnabled = false;
    private Runnable hideFeedbackTask;

    private void handleTimeout(Long l1) throws Exception {
        int i = stateIndex + 27;
        lastStateIndex = i % 128;
        int i1 = i % 2;
        startAnimations();
        if (i1 == 0) {
            throw null;
        }
    }

    private void resetPreviewState() throws Exception {
        stateIndex = (lastStateIndex + 65) % 128;
        removePreview();
        dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
        int i = stateIndex + 87;
        lastStateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 23 / 0;
        }
    }

    @NonNull
    private Runnable createThemeRunnable() {
        int i = lastStateIndex + 47;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            ValidationActivity activity = this;
            Runnable runnable = () -> activity.applyThemeState();
            throw null;
        }
        ValidationActivity activity = this;
        return () -> activity.applyThemeState();
    }

    @NonNull
    private Runnable createCloseRunnable() {
        int i = lastStateIndex + 37;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            ValidationActivity activity = this;
            Runnable runnable = () -> activity.onCloseRequested();
            throw null;
        }
        ValidationActivity activity = this;
        Runnable runnable = () -> activity.onCloseRequested();
        int i1 = lastStateIndex + 53;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 17 / 0;
        }
        return runnable;
    }

    private void hideExitView() {
        TransitionManager.beginDelayedTransition(rootLayout,
                new Fade().addTarget(exitView));
        exitView.setVisibility(8);
        exitVisible = false;
        int i = lastStateIndex + 7;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 68;
    }

    private void startAnimations() {
        int i = stateIndex + 67;
        lastStateIndex = i % 128;
        if (i % 2 == 0) {
            animatedIcon.startAnimation(blurAnimation);
            animatedLabel.startAnimation(glareAnimation);
            int i1 = 93 / 0;
        } else {
            animatedIcon.startAnimation(blurAnimation);
            animatedLabel.startAnimation(glareAnimation);
        }
        int i1 = stateIndex + 95;
        lastStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 18 / 0;
        }
    }

    private Runnable getExitRunnable() {
        int i = stateIndex + 33;
        lastStateIndex = i % 128;
        if (i % 2 == 0) {
            buildExitRunnable();
            throw null;
        }
        Runnable showExitConfirmation = buildExitRunnable();
        lastStateIndex = (stateIndex + 35) % 128;
        return showExitConfirmation;
    }

    private void checkTimeout(Long l1) throws Exception {
        int i = stateIndex + 81;
        lastStateIndex = i % 128;
        int i1 = i % 2;
        startAnimations();
        if (i1 == 0) {
            throw null;
        }
        lastStateIndex = (stateIndex + 9) % 128;
    }

    private void resetViews() {
        lastStateIndex = (stateIndex + 1) % 128;
        dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
        removePreview();
        stateIndex = (lastStateIndex + 69) % 128;
    }

    private void waitForRoundedImage() throws Exception {
        lastStateIndex = (stateIndex + 91) % 128;
        presenter.waitUntilRoundedImageSaved();
        lastStateIndex = (stateIndex + 103) % 128;
    }

    private Unit onBackgroundReady() {
        lastStateIndex = (stateIndex + 109) % 128;
        previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
        onReviewContinueClicked();
        Unit a = Unit.a;
        stateIndex = (lastStateIndex + 113) % 128;
        return a;
    }

    private void onRetryRequested() {
        dispatch(new Object[]{this}, 1134835143, -1134835130, System.identityHashCode(this));
    }

    private void reportError() {
        onDocumentValidationCompleted(new DocumentValidationResult(ResultCode.ERROR));
        int i = stateIndex + 109;
        lastStateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 24 / 0;
        }
    }

    private void resetPreview() {
        int i = lastStateIndex + 105;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
            removePreview();
            throw null;
        }
        dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
        removePreview();
    }

    private static void advanceStateCounter() throws Exception {
        stateIndex = (lastStateIndex + 13) % 128;
    }

    private void applyThemeState() {
        stateIndex = (lastStateIndex + 73) % 128;
        dispatch(new Object[]{this}, 361364187, -361364184, System.identityHashCode(this));
        removePreview();
        lastStateIndex = (stateIndex + 11) % 128;
    }

    private static void logTimerTick(Long l1) throws Exception {
        stateIndex = (lastStateIndex + 77) % 128;
        int[] is = {};
        int i = MotionEvent.axisFromString("") + 16;
        Object[] os = new Object[1];
        // Decodes the encoded log message into os[0]
        decodeIntArrayToString(is, i, os);
        Logger2.d(((String) os[0]).intern());
        stateIndex = (lastStateIndex + 75) % 128;
    }

    public static BaseValidationPresenter presenterOf(ValidationActivity activity) {
        int i = lastStateIndex;
        stateIndex = (i + 109) % 128;
        BaseValidationPresenter result = activity.basePresenter;
        stateIndex = (i + 123) % 128;
        return result;
    }

    @Override
    public void closeScreen() {
        int i = lastStateIndex + 59;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            super.closeScreen();
            throw null;
        }
        super.closeScreen();
    }

    @Override
    public void enteredManualCaptureMode() {
        stateIndex = (lastStateIndex + 87) % 128;
        super.enteredManualCaptureMode();
        int i = 136 - TextUtils.indexOf("", "");
        int i1 = 31 - ExpandableListView.getPackedPositionType(0L);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        Object[] os = new Object[1];
        // Decodes the encoded log message into os[0]
        decodeCharString(i, i1, c, os);
        Logger2.d(((String) os[0]).intern());
        hideFeedback();
        prepareManualCaptureViews();
        refreshManualCaptureViews();
        stateIndex = (lastStateIndex + 7) % 128;
    }

    @Override
    public IdealEnvironmentTestResult evaluateFrameForIdealCaptureEnvironmentTest(int i) throws Exception {
        int i1 = stateIndex + 85;
        lastStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (i < 0) {
            IdealEnvironmentTestResult result = new IdealEnvironmentTestResult(i, null, null);
            lastStateIndex = (stateIndex + 65) % 128;
            return result;
        }
        byte[] lastCompleteFrameBytes = cameraPreview.getLastCompleteFrameBytes();
        if (lastCompleteFrameBytes == null) {
            return new IdealEnvironmentTestResult(-2, null, null);
        }
        Bitmap singlePreviewFrameSynchronous = cameraPreview.getSinglePreviewFrameSynchronous(lastCompleteFrameBytes);
        BaseValidationPresenter.IdValidationResult idValidationResult = basePresenter.getIdValidationResult(singlePreviewFrameSynchronous,
                false);
        if (basePresenter.isManualCaptureMode()) {
            return new IdealEnvironmentTestResult(resultCodeForManualCapture(idValidationResult), singlePreviewFrameSynchronous,
                    currentCaptureDetails());
        }
        return new IdealEnvironmentTestResult(((Integer) dispatch(new Object[]{idValidationResult}, 1542153322,
                -1542153318, (int) System.currentTimeMillis())).intValue(), singlePreviewFrameSynchronous,
                currentCaptureDetails());
    }

    @Override
    public void flashPreview(Bitmap bitmap) {
        toggleCaptureOverlay(false);
        int i;
        if (bitmap != null) {
            stateIndex = (lastStateIndex + 115) % 128;
            if (bitmap.getHeight() != 0) {
                stateIndex = (lastStateIndex + 71) % 128;
                if (bitmap.getWidth() != 0) {
                    stateIndex = (lastStateIndex + 43) % 128;
                    i = 1;
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        // Aspect ratio of the captured frame, 4:3 when the bitmap has no usable size
        float f1;
        if (i == 0) {
            f1 = 0.75F;
        } else {
            f1 = (float) bitmap.getWidth() / bitmap.getHeight();
        }
        int i1 = getScreenWidth() - (sideMargin * 2
                + this.insetEnd * 2);
        if (f1 < 0.75F) {
            i1 = (int) (i1 * (f1 / 0.75F));
        }
        float f2;
        if (i != 0) {
            stateIndex = (lastStateIndex + 75) % 128;
            f2 = (float) bitmap.getWidth() / i1;
        } else {
            f2 = 1.0F;
        }
        int insetStart = this.insetStart;
        int insetEnd = this.insetEnd;
        int i2 = (int) ((insetStart - insetEnd) * f2);
        int i3 = insetEnd * 2 + i1;
        int i4 = (int) (i1 / f1) + insetEnd * 2;
        MultiTransformation f3 = blurEnabled ? new MultiTransformation<>(new BlurTransformation(getContext()), new RoundedCorners(Math.max(i2, 1)))
                : new MultiTransformation<>(new RoundedCorners(Math.max(i2, 1)));
        ValidationActivity host = this;
        ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(bitmap).g0(true)).i0(f3)).n0(new RequestListener() {
            private static int listenerState;
            private static int listenerNextState = 1;

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                int i = listenerState + 71;
                listenerNextState = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                listenerState = (listenerNextState + 103) % 128;
                boolean onResourceReady = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                listenerState = (listenerNextState + 85) % 128;
                return onResourceReady;
            }

            // Saves the rounded preview once it has been rendered
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listenerState = (listenerNextState + 83) % 128;
                ValidationActivity activity = host;
                activity.presenter.saveRoundedImage(ValidationActivity.storageOf(activity)
                        .getImagesDirectory(), host.getDocumentType(),
                        ((BitmapDrawable) drawable).getBitmap());
                listenerState = (listenerNextState + 103) % 128;
                return false;
            }
        }).into(previewImage);
        previewImage.post(() -> host.resizePreview(i3, i4));
    }

    @Override
    public Camera getCamera() {
        int i = stateIndex = (lastStateIndex + 59) % 128;
        Camera camera = this.camera;
        lastStateIndex = (i + 3) % 128;
        return camera;
    }

    @Override
    public CameraPreviewType getCameraType() {
        lastStateIndex = (stateIndex + 67) % 128;
        CameraPreviewType type = CameraPreviewType.FULLSCREEN;
        lastStateIndex = (stateIndex + 89) % 128;
        return type;
    }

    @Override
    public DocumentType getDocumentType() {
        lastStateIndex = (stateIndex + 101) % 128;
        DocumentType documentType = super.getDocumentType();
        stateIndex = (lastStateIndex + 115) % 128;
        return documentType;
    }

    @Override
    @NonNull
    public Modules getModule() {
        int i = lastStateIndex + 27;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            Modules modules = Modules.AE_SIGNATURE;
            throw null;
        }
        return Modules.ID;
    }

    @Override
    @NonNull
    public ScreenName getScreenName() {
        stateIndex = (lastStateIndex + 77) % 128;
        switch (ValidationActivity$4.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[getValidationPhase()
                .ordinal()]) {
            case 1:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case 2:
                return ScreenName.PASSPORT_CAMERA_CAPTURE;
            case 3:
                return ScreenName.BACK_ID_CAMERA_CAPTURE;
            case 4:
                {
                    ScreenName name = ScreenName.DOCUMENT_CAMERA_CAPTURE;
                    int i = stateIndex + 63;
                    lastStateIndex = i % 128;
                    if (i % 2 == 0) {
                        throw null;
                    }
                    return name;
                }
            default:
                return ScreenName.VALIDATION;
        }
    }

    @Override
    public ValidationPhase getValidationPhase() {
        lastStateIndex = (stateIndex + 45) % 128;
        ValidationPhase validationPhase = super.getValidationPhase();
        stateIndex = (lastStateIndex + 81) % 128;
        return validationPhase;
    }

    @Override
    public void hideAutocaptureUI() {
        stateIndex = (lastStateIndex + 101) % 128;
        super.hideAutocaptureUI();
        if (!!(getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown)) {
            lastStateIndex = (stateIndex + 117) % 128;
            hideCountdown();
            return;
        }
        hideFeedback();
    }

    @Override
    public void hideFeedback() {
        int i = stateIndex + 85;
        lastStateIndex = i % 128;
        int i1 = i % 2;
        exitView.removeCallbacks(hideFeedbackTask);
        exitView.post(hideFeedbackTask);
        exitVisible = false;
        int i2 = stateIndex + 107;
        lastStateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }
}

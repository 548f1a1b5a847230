package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.HapticFeedbackUtils;
import com.telrofen.welcome_sdk.commons.utils.SelfieScanResultUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

import javax.inject.Inject;

import rn0.b_2;

import xv0.a_2;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    private static char keyChar;
    // Counters stepped on each call; their parity decides which branch runs.
    private static int stateA;
    private static int stateB;

    @Inject
    SelfiePresenter presenter;

    OnboardSdkActivitySelfieCircleCameraBinding binding;

    private final b_2<Object> eventBus = b_2.f();

    private int counter;
    private boolean flag = false;
    private Vibrator vibrator;

    private void handleResultCode(Integer gatherTemplateResultResultCode) throws Exception {
        int resultCode = gatherTemplateResultResultCode.intValue();
        int i;
        if (resultCode != -3) {
            if (resultCode == -1) {
                int length = 49 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] decoded = new Object[1];
                decodeText("", length, decoded);
                a_2.m(((String) decoded[0]).intern());
                i = stateB + 51;
            } else {
                setFrameStreamingAllowed(true);
                i = stateB + 65;
            }
        } else {
            int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1596749188;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeSegments(seed, "", key, "", "", decoded);
            a_2.m(((String) decoded[0]).intern());
            setFrameStreamingAllowed(true);
            i = stateB + 65;
        }
        stateA = i % 128;
        this.presenter.onIdealCaptureEnvironmentFound();
    }

    private void sendResult(double maskScore, Boolean isFace, String photo, String snapshot, int qualityCount, Object o2) throws Exception {
        DeviceStats deviceStats = new DeviceStats(this.presenter.getMotionStatus());
        boolean masked = true;
        if (maskScore > 0.5d) {
            stateB = (stateA + 111) % 128;
        } else {
            stateB = (stateA + 1) % 128;
            masked = false;
        }
        publishScan(deviceStats, null, Boolean.valueOf(masked), -1.0d, isFace, photo, snapshot, qualityCount, null);
    }

    private void sendLogin(boolean success, boolean showErrorMessage, Boolean isFace, String photo, String snapshot, FaceLoginResult faceLoginResult) throws Exception {
        publishScan(new DeviceStats(this.presenter.getMotionStatus()), Boolean.valueOf(success), Boolean.valueOf(showErrorMessage), -1.0d, isFace, photo, snapshot, 0, faceLoginResult);
        int i = stateB + 105;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private int compareFrames(FaceProcessingUtils.DetectionData detectionData, FaceProcessingUtils.DetectionData detectionData2) {
        return ((Integer) dispatch(new Object[]{this, detectionData, detectionData2}, 248801972, -248801960,
                System.identityHashCode(this))).intValue();
    }

    private static int compareDetections(FaceProcessingUtils.DetectionData detectionData, FaceProcessingUtils.DetectionData detectionData2) {
        return ((Integer) dispatch(new Object[]{detectionData, detectionData2}, 1658495832, -1658495824,
                (int) System.currentTimeMillis())).intValue();
    }

    private void showFailure(@StringRes int title, @StringRes int message, @Nullable ErrorUtils.ErrorFeedbackAnimation animation, int attemptCount) {
        stateA = (stateB + 69) % 128;
        stopFaceDetection();
        HapticFeedbackUtils.performHapticFeedback(this.vibrator, false);
        this.binding.captureOverlay.setVisibility(4);
        dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
        finishScanFeedback();
        showErrorAnimation(animation);
        this.binding.titleText.setText(title);
        this.binding.messageText.setText(message);
        this.binding.attemptsText.setText(getResources().getQuantityString(com.telrofen.welcome_sdk.R.plurals.onboard_sdk_face_scan_attempts_remaining, attemptCount, Integer.valueOf(attemptCount)));
        this.binding.attemptsText.setVisibility(0);
        this.binding.helpView.setVisibility(0);
        this.binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelfieActivity.this.onRetryClick(view);
            }
        });
        stateB = (stateA + 73) % 128;
    }

    private void publishScan(DeviceStats deviceStats, Boolean masked, Boolean isFace, double delay, Boolean removeHat, String photo, String snapshot, int attempts, FaceLoginResult faceLoginResult) {
        if (!isActivityRunning()) {
            publishScanDelayed(deviceStats, masked, isFace, removeHat, delay, photo, snapshot, attempts, faceLoginResult);
            return;
        }
        Bitmap decodeFile = BitmapFactory.decodeFile(photo);
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(decodeFile);
        Bitmap decodeFile2 = BitmapFactory.decodeFile(snapshot);
        String base64FromBitmap2 = BitmapUtils.getBase64FromBitmap(decodeFile2);
        SelfieScanResult selfieScanResult = new SelfieScanResult(ResultCode.SUCCESS, null, deviceStats, -1.0d, masked, -1.0d, isFace, delay, removeHat, photo, snapshot, attempts, BitmapUtils.getEncryptedBase64(base64FromBitmap), base64FromBitmap, BitmapUtils.getEncryptedBase64(base64FromBitmap2), base64FromBitmap2, faceLoginResult);
        IncodeWelcome.getInstance().setSelfieScanResult(selfieScanResult);
        if (IncodeWelcome.getInstance().isSubmitOnlyMode()) {
            // Works on a local copy; the static counter itself is left unchanged here.
            int localState = stateB;
            int i = localState + 81;
            stateA = i % 128;
            SelfiePresenter selfiePresenter;
            String transactionId;
            if (i % 2 != 0) {
                selfiePresenter = this.presenter;
                int unused = 96 / 0;
                if (faceLoginResult == null) {
                    transactionId = null;
                } else {
                    transactionId = faceLoginResult.transactionId;
                    localState += 105;
                    stateA = localState % 128;
                }
            } else {
                selfiePresenter = this.presenter;
                if (faceLoginResult == null) {
                    transactionId = null;
                } else {
                    transactionId = faceLoginResult.transactionId;
                    localState += 105;
                    stateA = localState % 128;
                }
            }
            selfiePresenter.publishResult(SelfieScanResultUtils.createSubmitOnlyResult(transactionId));
            int i2 = stateB + 9;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return;
        }
        this.presenter.publishResult(selfieScanResult);
        stateB = (stateA + 95) % 128;
    }

    private void logAttempt(int attempt, boolean passed) {
        int i = stateA + 19;
        stateB = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[4];
            args[0] = this;
            int textColor = com.telrofen.welcome_sdk.R.color.onboard_sdk_TextColorDefault;
            args[1] = attempt;
            args[2] = passed;
            args[3] = textColor;
            dispatch(args, -496105492, 496105493, attempt);
            return;
        }
        Object[] args = new Object[4];
        args[0] = this;
        int textColor = com.telrofen.welcome_sdk.R.color.onboard_sdk_TextColorDefault;
        args[1] = attempt;
        args[2] = passed;
        args[3] = textColor;
        dispatch(args, -496105492, 496105493, attempt);
        throw null;
    }

    private void sendPhotos(String photo, String snapshot, Object o2) throws Exception {
        publishScan(new DeviceStats(this.presenter.getMotionStatus()), null, null, 0.0d, false, photo, snapshot, 9, null);
        int i = stateB + 97;
        stateA = i % 128;
        if (i % 2 != 0) {
            int unused = 55 / 0;
        }
    }

    private Object showMaskSuccess(Object obj) throws Exception {
        int i = stateA + 107;
        stateB = i % 128;
        ImageView statusIcon;
        int visibility;
        if (i % 2 == 0) {
            dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
            statusIcon = this.binding.statusIcon;
            visibility = 1;
        } else {
            dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
            statusIcon = this.binding.statusIcon;
            visibility = 0;
        }
        statusIcon.setVisibility(visibility);
        fadeOutAndSetText(this.binding.statusText, com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_success, com.telrofen.welcome_sdk.R.color.onboard_sdk_TextColorDefault);
        finishScanFeedback();
        stateB = (stateA + 67) % 128;
        return obj;
    }

    private static boolean isViewMarked(View view) {
        return (Boolean) dispatch(new Object[]{view}, -912385150, 912385152, (int) System.currentTimeMillis());
    }

    private static void clearViewTag(View view) {
        int i = stateA + 27;
        stateB = i % 128;
        if (i % 2 == 0) {
            view.setTag(null);
            throw null;
        }
        view.setTag(null);
        int i2 = stateB + 25;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    private FaceLoginResult finishLogin(boolean recognized, boolean rejected, FaceLoginResult faceLoginResult, Object o2) throws Exception {
        int i = stateB + 111;
        stateA = i % 128;
        loginCheck: {
            if (i % 2 != 0) {
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                finishScanFeedback();
                int unused = 19 / 0;
                if (!recognized) {
                    break loginCheck;
                }
            } else {
                dispatch(new Object[]{this}, 65592226, -65592221, System.identityHashCode(this));
                finishScanFeedback();
                if (!recognized) {
                    break loginCheck;
                }
            }
            int i2 = stateB + 89;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            if (!rejected) {
                this.binding.statusIcon.setVisibility(0);
                fadeOutAndSetText(this.binding.statusText, com.telrofen.welcome_sdk.R.string.onboard_sdk_login_success, com.telrofen.welcome_sdk.R.color.onboard_sdk_TextColorDefault);
                stateB = (stateA + 79) % 128;
                return faceLoginResult;
            }
        }
        this.binding.failureView.setVisibility(0);
        fadeOutAndSetText(this.binding.statusText, com.telrofen.welcome_sdk.R.string.onboard_sdk_login_failed, com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive);
        return new FaceLoginResult(recognized).applyTransactionId(faceLoginResult.transactionId);
    }

    private void publishScanDelayed(DeviceStats deviceStats, Boolean masked, Boolean isFace, Boolean removeHat, double delay, String photo, String snapshot, int attempts, FaceLoginResult faceLoginResult) {
        dispatch(new Object[]{this, deviceStats, masked, isFace, removeHat, Double.valueOf(delay), photo, snapshot, Integer.valueOf(attempts), faceLoginResult},
                -272825313, 272825323, attempts);
    }

    private void logAttemptCount(int attempt, boolean passed, int textColor) {
        dispatch(new Object[]{this, Integer.valueOf(attempt), Boolean.valueOf(passed), Integer.valueOf(textColor)}, -496105492,
                496105493, attempt);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

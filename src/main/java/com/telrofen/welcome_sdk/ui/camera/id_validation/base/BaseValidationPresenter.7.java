package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureChecksGate;

import logging.Logger2;

/**
 * Presenter for ID capture. It checks each camera frame in a fixed order and reports errors
 * according to the current validation phase.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    private static int flowCounter;
    private static int flowCounterShadow;

    private final IncodeWelcome.InternalConfig internalConfig;
    private final BaseValidationContract.View view;
    private final DelayedOnboardingHandler onboardingHandler = DelayedOnboardingHandler.getInstance();
    private IdScanResult scanResult;
    private int minIdWidth = 0;
    private int maxIdWidth = 0;

    private Pair<Bitmap, Float> lastFrame = new Pair<>(null, 0.0F);

    private IdCaptureKitAndroid idCaptureKit;
    private final boolean spoofEnabled;

    private boolean frontSideEnabled;
    private boolean backSideEnabled;
    private ValidationPhase validationPhase;

    @NonNull
    public IdValidationResult getIdValidationResult(Bitmap bitmap, boolean checkOrientation) throws RecogKitInvalidInputException, RecogKitProcessException {
        IdValidationResult r = new IdValidationResult();
        r.bitmap = bitmap;
        // No kit means no capture is attempted. The caller gets NOT_READY with only the bitmap
        // set.
        if (idCaptureKit == null) {
            r.state = ValidationState.NOT_READY;
            return r;
        }
        // Darkness is checked with a threshold of 50 before calling the kit, so frames that are
        // too dark never reach captureId.
        if (isTooDark(bitmap, 50.0F)) {
            flowCounter = (flowCounterShadow + 111) % 128;
            r.state = ValidationState.ID_PROCESSING_TOO_DARK;
            return r;
        }
        Object[] timingArgs = new Object[1];
        long currentTimeMillis = System.currentTimeMillis();
        // The time spent in captureId is logged in milliseconds.
        IdCaptureKitAndroid.Result captureId = this.idCaptureKit.captureId(bitmap);
        int timingOffset = 34 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        boolean quadMissing = false;
        char timingCode = (char) (Color.blue(0) + 2747);
        int timingShift = Color.argb(0, 0, 0, 0) + 205;
        Object[] timingDecrypted = new Object[1];
        decryptString(timingOffset, timingCode, timingShift, timingDecrypted);
        String timingTag = ((String) timingDecrypted[0]).intern();
        timingArgs[0] = System.currentTimeMillis() - currentTimeMillis;
        Logger2.d(timingTag, timingArgs);
        r.captureResult = captureId;
        // True only when both the text and the barcode readability checks pass
        boolean readabilityPassed;
        // readabilityPassed stays false whenever the gate is off, so the blur and glare checks
        // always apply in that mode.
        if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm()) {
            int shadow = flowCounterShadow;
            int next = shadow + 61;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                boolean textPass = captureId.textPass;
                throw null;
            }
            if (captureId.textPass) {
                shadow += 25;
                flowCounter = shadow % 128;
                if (shadow % 2 != 0) {
                    boolean barcodePass = captureId.barcodePass;
                    throw null;
                }
                if (captureId.barcodePass) {
                    readabilityPassed = true;
                } else {
                    readabilityPassed = false;
                }
            } else {
                readabilityPassed = false;
            }
        } else {
            readabilityPassed = false;
        }
        // A class score below 0.98 means no document. For example, 0.975 returns DETECTION_EMPTY
        // before the quad, size or quality are looked at.
        if (captureId.cls < 0.98F) {
            r.state = ValidationState.DETECTION_EMPTY;
            int offset = 26 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            char code = (char) ExpandableListView.getPackedPositionGroup(0L);
            int shift = 239 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] decrypted = new Object[1];
            decryptString(offset, code, shift, decrypted);
            Logger2.d(((String) decrypted[0]).intern(), captureId.cls);
            flowCounterShadow = (flowCounter + 35) % 128;
            return r;
        }
        Point[] quad = captureId.quad;
        if (quad != null) {
            flowCounterShadow = (flowCounter + 7) % 128;
            if (quad.length != 0) {
                // The detected side is reported only when the caller asks for an orientation check
                // and side reporting is enabled.
                if (checkOrientation && isSideReportingEnabled()) {
                    reportSide(captureId.side);
                }
                Rect idRect = RectUtils.getBoundingRect(captureId);
                if (checkOrientation) {
                    flowCounter = (flowCounterShadow + 123) % 128;
                    // A rect with equal width and height counts as portrait. Only a strictly wider
                    // rect is landscape.
                    if (idRect.width() > idRect.height()) {
                        this.view.onIdOrientationChanged(IdOrientation.LANDSCAPE);
                        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38;
                        char code = (char) (Color.blue(0) + 22031);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int shift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 318;
                        Object[] decrypted = new Object[1];
                        decryptString(offset, code, shift, decrypted);
                        Logger2.d(((String) decrypted[0]).intern());
                    } else {
                        this.view.onIdOrientationChanged(IdOrientation.PORTRAIT);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 36;
                        char code = (char) View.resolveSize(0, 0);
                        int shift = TextUtils.indexOf("", '0') + 358;
                        Object[] decrypted = new Object[1];
                        decryptString(offset, code, shift, decrypted);
                        Logger2.d(((String) decrypted[0]).intern());
                    }
                }
                // Checks run in a fixed order: size, then blur and glare, then wrong side, then
                // barcode and text. The first failing check sets the state, so reordering them
                // changes what the user is told.
                if (idRect.width() < this.minIdWidth) {
                    int next = flowCounterShadow + 35;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        r.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                        int offset = 79 - Color.green(1);
                        char code = (char) Color.argb(0, 1, 0, 0);
                        int shift = 465 >> View.combineMeasuredStates(1, 0);
                        Object[] decrypted = new Object[1];
                        decryptString(offset, code, shift, decrypted);
                        Logger2.d(((String) decrypted[0]).intern());
                        return r;
                    }
                    r.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                    int offset = Color.green(0) + 12;
                    char code = (char) Color.argb(0, 0, 0, 0);
                    int shift = 393 - View.combineMeasuredStates(0, 0);
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    Logger2.d(((String) decrypted[0]).intern());
                    return r;
                }
                // The width limits are compared with the bounding rect width in frame pixels.
                // maxIdWidth starts at 0, so until it is assigned, any detected ID wider than 0 is
                // reported as too large. minIdWidth also starts at 0, and no width is below 0, so
                // that check cannot fail until it is set.
                if (idRect.width() > this.maxIdWidth) {
                    flowCounter = (flowCounterShadow + 123) % 128;
                    r.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9;
                    char code = (char) ExpandableListView.getPackedPositionGroup(0L);
                    int shift = 405 - Color.argb(0, 0, 0, 0);
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    Logger2.d(((String) decrypted[0]).intern());
                    return r;
                }
                // Blur is skipped when the text and barcode readability checks both passed. A
                // blurry frame that is still readable moves on to the side and readability checks
                // instead of being rejected.
                if (!readabilityPassed && captureId.blur > this.internalConfig.getIdBlurThreshold()) {
                    int offset = 17 - Color.alpha(0);
                    char code = (char) View.resolveSizeAndState(0, 0, 0);
                    int shift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 415;
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    Logger2.d(((String) decrypted[0]).intern(), captureId.blur);
                    r.state = ValidationState.ID_PROCESSING_BLURRED;
                    return r;
                }
                // Glare is skipped on the same rule as blur. When readability passed, glare above
                // the threshold does not reject the frame.
                if (!readabilityPassed) {
                    flowCounterShadow = (flowCounter + 19) % 128;
                    if (!shouldIgnoreGlare() && captureId.glare > this.internalConfig.getIdGlareThreshold()) {
                        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 18;
                        char code = (char) Color.red(0);
                        int shift = TextUtils.indexOf("", '0', 0, 0) + 433;
                        Object[] decrypted = new Object[1];
                        decryptString(offset, code, shift, decrypted);
                        Logger2.d(((String) decrypted[0]).intern(), captureId.glare);
                        r.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                        return r;
                    }
                }
                // In the front phase, a frame whose side equals the compared value is rejected as
                // ID_FRONT_BACK_ID_DETECTED. Here captureId.side must be non-null.
                if (ValidationPhase.SCAN_ID_FRONT.equals(this.validationPhase) && this.frontSideEnabled) {
                    String side = captureId.side;
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 4;
                    char code = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int shift = Drawable.resolveOpacity(0, 0) + 450;
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    if (side.equalsIgnoreCase(((String) decrypted[0]).intern())) {
                        r.state = ValidationState.ID_FRONT_BACK_ID_DETECTED;
                        int logOffset = 37 - View.MeasureSpec.getSize(0);
                        char logCode = (char) View.resolveSizeAndState(0, 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int logShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 453;
                        Object[] message = new Object[1];
                        decryptString(logOffset, logCode, logShift, message);
                        Logger2.d(((String) message[0]).intern());
                        return r;
                    }
                }
                // This is the back-phase mirror of the front check. A match gives
                // ID_BACK_FRONT_ID_DETECTED, and side must again be non-null.
                if (ValidationPhase.SCAN_ID_BACK.equals(this.validationPhase) && this.backSideEnabled) {
                    String side = captureId.side;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int offset = 5 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    char code = (char) (-1 - MotionEvent.axisFromString(""));
                    int shift = 491 - KeyEvent.keyCodeFromString("");
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    if (side.equalsIgnoreCase(((String) decrypted[0]).intern())) {
                        r.state = ValidationState.ID_BACK_FRONT_ID_DETECTED;
                        int logOffset = 37 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char logCode = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 28981);
                        int logShift = 496 - (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] message = new Object[1];
                        decryptString(logOffset, logCode, logShift, message);
                        Logger2.d(((String) message[0]).intern());
                        return r;
                    }
                }
                // With the readability algorithm on, a failed barcode check is reported before a
                // failed text check.
                if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm() && !captureId.barcodePass) {
                    r.state = ValidationState.BARCODE_NOT_PASSING;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22;
                    char code = (char) (55240 - TextUtils.indexOf("", "", 0, 0));
                    int shift = View.resolveSize(0, 0) + 533;
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    Logger2.d(((String) decrypted[0]).intern());
                    return r;
                }
                if (IdCaptureChecksGate.useBarcodeAndTextReadabilityAlgorithm() && !captureId.textPass) {
                    r.state = ValidationState.TEXT_READABILITY_NOT_PASSING;
                    int offset = 20 - Drawable.resolveOpacity(0, 0);
                    char code = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int shift = 555 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] decrypted = new Object[1];
                    decryptString(offset, code, shift, decrypted);
                    Logger2.d(((String) decrypted[0]).intern());
                    return r;
                }
                int offset = ExpandableListView.getPackedPositionChild(0L) + 14;
                char code = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 44532);
                int shift = TextUtils.getCapsMode("", 0, 0) + 576;
                Object[] decrypted = new Object[1];
                decryptString(offset, code, shift, decrypted);
                Logger2.d(((String) decrypted[0]).intern());
                Object[] scoreArgs = new Object[1];
                // lastFrame is replaced only here, after every check has passed. It always holds
                // the latest accepted bitmap and its score.
                float frameScore = getFrameScore(captureId);
                this.lastFrame = new Pair<>(r.bitmap, frameScore);
                r.frameScore = frameScore;
                float length = PointF.length(0.0F, 0.0F);
                int logOffset = 20 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                char logCode = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int logShift = 589 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] message = new Object[1];
                decryptString(logOffset, logCode, logShift, message);
                String scoreTag = ((String) message[0]).intern();
                scoreArgs[0] = frameScore;
                Logger2.d(scoreTag, scoreArgs);
                return r;
            }
        }
        // This is reached when the quad is null or empty. The logged flag is true for null and
        // false for an empty array.
        r.state = ValidationState.DETECTION_EMPTY;
        float length = PointF.length(0.0F, 0.0F);
        int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54;
        char code = (char) (14152 - TextUtils.getTrimmedLength(""));
        int shift = Color.blue(0) + 265;
        Object[] decrypted = new Object[1];
        decryptString(offset, code, shift, decrypted);
        String emptyTag = ((String) decrypted[0]).intern();
        if (captureId.quad == null) {
            flowCounter = (flowCounterShadow + 11) % 128;
            quadMissing = true;
        }
        Logger2.d(emptyTag, quadMissing);
        return r;
    }

    @Override
    public ValidationPhase getValidationPhase() {
        int next = flowCounter + 23;
        int shadow = next % 128;
        flowCounterShadow = shadow;
        ValidationPhase phase;
        if (next % 2 == 0) {
            phase = this.validationPhase;
            int unreachable = 54 / 0;
        } else {
            phase = this.validationPhase;
        }
        shadow += 27;
        flowCounter = shadow % 128;
        return phase;
    }

    /**
     * Marks the scan as failed and routes the error by phase. scanResult and validationPhase must
     * be non-null here, or this throws before anything is published.
     */
    public void handleUnsafeEnvironment(Throwable error) {
        flowCounterShadow = (flowCounter + 17) % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 25;
        char code = (char) View.getDefaultSize(0, 0);
        int shift = 897 - TextUtils.getCapsMode("", 0, 0);
        Object[] decrypted = new Object[1];
        decryptString(offset, code, shift, decrypted);
        Logger2.d(((String) decrypted[0]).intern());
        // The error and ERROR code are written before dispatch, so any published scanResult
        // already carries them.
        this.scanResult.error = error;
        BaseResult baseResult = this.scanResult;
        ResultCode resultCode = ResultCode.ERROR;
        baseResult.resultCode = resultCode;
        switch (this.validationPhase) {
            case SCAN_ID_FRONT:
            case SCAN_ID_BACK:
            case RETRACE_BURN:
                // All three ID phases publish the same scanResult object.
                publishResult(this.scanResult);
                return;
            case SELFIE_CAPTURE: {
                // The selfie phase publishes a separate DocumentValidationResult with the same
                // code and error. scanResult is updated but not published on this path.
                DocumentValidationResult documentValidationResult = new DocumentValidationResult(resultCode, error);
                publishResultOnModuleBus(documentValidationResult);
                int next = flowCounter + 3;
                flowCounterShadow = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return;
            }
            default: {
                // Any other phase only logs, and nothing is published.
                int logOffset = TextUtils.indexOf("", '0') + 26;
                char logCode = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                int logShift = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 921;
                Object[] message = new Object[1];
                decryptString(logOffset, logCode, logShift, message);
                Logger2.d(((String) message[0]).intern());
                return;
            }
        }
    }
}

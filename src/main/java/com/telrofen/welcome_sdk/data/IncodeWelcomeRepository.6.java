package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.EventResult;
import java.util.HashMap;
import java.util.Map;

import wl0.a0_2;
import wl0.r_2;

/**
 * One repository per application scope, in front of LocalDataSource and RemoteDataSource. Settings
 * are read from and written to local storage; face login, liveness and workflow requests go to the
 * remote side. The static counters below are shared by every instance, and most methods update
 * them.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters driving the obfuscated control flow.
    private static int primaryFlowCounter;
    private static int secondaryFlowCounter;
    private static int tertiaryFlowCounter;
    private int configCount;
    private final LocalDataSource localDataSource;
    /**
     * Goes up by one on each incNfcScanAttemptCount call. Nothing in this class lowers or resets
     * it.
     */
    private int nfcScanAttemptCount;
    private final RemoteDataSource remoteDataSource;
    /**
     * Goes up by one on each incEditOcrViewsCount call. Nothing in this class lowers or resets it.
     */
    private int editOcrViewsCount = 0;
    /**
     * All feature flags start out false.
     */
    private boolean dynamicLocalisation = false;
    private boolean dynamicStyling = false;
    private boolean videoStreaming = false;
    private boolean videoStreamingDependency = false;
    private boolean optInEnabled = false;
    private boolean skipGlareBackId = false;

    /**
     * Streaming counts as available only when both videoStreamingDependency and videoStreaming are
     * true. If either is false the result is false.
     */
    public boolean isVideoStreamingAvailable() {
        if (this.videoStreamingDependency) {
            // Each counter step adds a positive constant and wraps at 128, so the counters stay
            // within 0..127 from their start at 0. For example, a primaryFlowCounter of 100 gives
            // (100 + 69) % 128 = 41.
            int flow = (primaryFlowCounter + 69) % 128;
            secondaryFlowCounter = flow;
            if (this.videoStreaming) {
                flow += 47;
                primaryFlowCounter = flow % 128;
                return true;
            }
        }
        return false;
    }

    public boolean isEnoughRAMAvailableForStreaming() {
        int flow = primaryFlowCounter + 15;
        secondaryFlowCounter = flow % 128;
        // The branch taken depends on the parity of the counter sum, not on the object's state.
        // Adding an odd constant flips the parity, so consecutive calls can take different
        // branches.
        if (flow % 2 == 0) {
            boolean enoughRam = this.videoStreaming;
            int trap = 14 / 0;
            return enoughRam;
        }
        return this.videoStreaming;
    }

    public boolean isVideoStreamingDependencyAvailable() {
        // The chained assignment stores the wrapped value in secondaryFlowCounter and also keeps
        // it in flow for the next step.
        int flow = secondaryFlowCounter = (primaryFlowCounter + 73) % 128;
        boolean available = this.videoStreamingDependency;
        int next = flow + 59;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return available;
    }

    public boolean isDynamicLocalisationAvailable() {
        int flow = secondaryFlowCounter + 41;
        int next = flow % 128;
        primaryFlowCounter = next;
        if (flow % 2 != 0) {
            throw null;
        }
        boolean available = this.dynamicLocalisation;
        next += 31;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return available;
    }

    public boolean isDynamicStylingAvailable() {
        int flow = secondaryFlowCounter = (primaryFlowCounter + 83) % 128;
        boolean available = this.dynamicStyling;
        primaryFlowCounter = (flow + 49) % 128;
        return available;
    }

    /**
     * Every argument except the boolean flag and the tag may be null. A null customerUUID is
     * replaced by getCustomerUUID() before the remote call; a non-null one is sent unchanged. All
     * other arguments are passed through as given.
     */
    public a0_2<ResponseFaceLogin> loginFaceOneToOne(@Nullable String customerUUID, @Nullable String workflowExecutionKey, @Nullable Map<String, Float> collectionOfSelfies, @Nullable String faceFrames, boolean showMultipleFaceErrorMessage, @Nullable String faceAuthMode, long faceTag) {
        int primary = primaryFlowCounter;
        int flow = primary + 121;
        secondaryFlowCounter = flow % 128;
        RemoteDataSource source;
        if (flow % 2 == 0) {
            source = this.remoteDataSource;
            int trap = 24 / 0;
            if (customerUUID == null) {
                customerUUID = getCustomerUUID();
                primaryFlowCounter = (secondaryFlowCounter + 25) % 128;
            } else {
                primary += 37;
                secondaryFlowCounter = primary % 128;
            }
        } else {
            source = this.remoteDataSource;
            if (customerUUID == null) {
                customerUUID = getCustomerUUID();
                primaryFlowCounter = (secondaryFlowCounter + 25) % 128;
            } else {
                primary += 37;
                secondaryFlowCounter = primary % 128;
            }
        }
        return source.loginFaceOneToOne(customerUUID, workflowExecutionKey, collectionOfSelfies, faceFrames, showMultipleFaceErrorMessage, faceAuthMode, faceTag);
    }

    /**
     * This is the server-side liveness variant. The first argument to loginFaceOneToN is always
     * null here, so the face data travels as the selfie string and its per-coordinate map.
     */
    public a0_2<ResponseFaceLogin> loginFaceOneToNServerLiveness(String selfie, Map<String, Float> perCoordinates, boolean showMultipleFaceErrorMessage, String faceAuthMode, long faceTag) {
        int flow = primaryFlowCounter + 37;
        secondaryFlowCounter = flow % 128;
        a0_2<ResponseFaceLogin> login;
        if (flow % 2 == 0) {
            login = this.remoteDataSource.loginFaceOneToN(null, selfie, perCoordinates, showMultipleFaceErrorMessage, faceAuthMode, faceTag);
            int trap = 61 / 0;
        } else {
            login = this.remoteDataSource.loginFaceOneToN(null, selfie, perCoordinates, showMultipleFaceErrorMessage, faceAuthMode, faceTag);
        }
        int next = primaryFlowCounter + 55;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 64 / 0;
        }
        return login;
    }

    /**
     * This is the local-liveness variant. It sends scaleFaces with a null selfie and null
     * coordinates. The face tag is the wall-clock time at the moment of the call, not a value from
     * the caller.
     */
    public a0_2<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String scaleFaces, String faceAuthMode) {
        int flow = primaryFlowCounter + 79;
        secondaryFlowCounter = flow % 128;
        // The multiple-face flag sent is true when the counter sum is even and false when it is
        // odd, so it follows the counter rather than any input.
        a0_2<ResponseFaceLogin> login = flow % 2 == 0
                ? this.remoteDataSource.loginFaceOneToN(scaleFaces, null, null, true, faceAuthMode, System.currentTimeMillis())
                : this.remoteDataSource.loginFaceOneToN(scaleFaces, null, null, false, faceAuthMode, System.currentTimeMillis());
        int next = primaryFlowCounter + 25;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return login;
    }

    /**
     * The path is the images directory followed by two decoded fragments. Each decode call writes
     * its String into slot 0 of the one-element array it receives, and that slot is read back
     * right after.
     */
    public String getVsSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        Object[] firstPart = new Object[1];
        decodeString((char) (59994 - TextUtils.indexOf("", '0')), ExpandableListView.getPackedPositionChild(0L) + 86, 49 - AndroidCharacter.getMirror('0'), firstPart);
        // intern() returns the pooled canonical instance, so equal fragments share one String
        // object.
        builder.append(((String) firstPart[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] secondPart = new Object[1];
        decodeString((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), 126 - (ViewConfiguration.getJumpTapTimeout() >> 16), 8 - MotionEvent.axisFromString(""), secondPart);
        String path = builder.append(((String) secondPart[0]).intern()).toString();
        int flow = secondaryFlowCounter + 53;
        primaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            int trap = 40 / 0;
        }
        return path;
    }

    /**
     * Same layout as getVsSelfiePath, except the second fragment comes from decodeKeyedString.
     */
    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        Object[] firstPart = new Object[1];
        decodeString((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59995), (ViewConfiguration.getTapTimeout() >> 16) + 85, Gravity.getAbsoluteGravity(0, 0) + 1, firstPart);
        builder.append(((String) firstPart[0]).intern());
        Object[] secondPart = new Object[1];
        decodeKeyedString(-1080371583 - (ViewConfiguration.getScrollBarSize() >> 8), (byte) (android.os.Process.myPid() >> 22), (short) (KeyEvent.keyCodeFromString("") - 34), (ViewConfiguration.getScrollDefaultDelay() >> 16) - 58, (ViewConfiguration.getScrollBarSize() >> 8) + 1007878726, secondPart);
        String path = builder.append(((String) secondPart[0]).intern()).toString();
        int flow = primaryFlowCounter + 21;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * Same layout: the images directory, a decodeString fragment, then a decodeKeyedString
     * fragment.
     */
    public String getVsIdFrontPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        Object[] firstPart = new Object[1];
        decodeString((char) (59995 - Drawable.resolveOpacity(0, 0)), Color.blue(0) + 85, 1 - Color.blue(0), firstPart);
        builder.append(((String) firstPart[0]).intern());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] secondPart = new Object[1];
        decodeKeyedString((ViewConfiguration.getDoubleTapTimeout() >> 16) - 1080371583, (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16), (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 105), (byte) KeyEvent.getModifierMetaStateMask() - 57, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1007878715, secondPart);
        String path = builder.append(((String) secondPart[0]).intern()).toString();
        primaryFlowCounter = (secondaryFlowCounter + 35) % 128;
        return path;
    }

    /**
     * Same layout as getVsSelfiePath: the images directory followed by two decodeString fragments.
     */
    public String getVsIdBackPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] firstPart = new Object[1];
        decodeString((char) (TextUtils.indexOf("", "", 0, 0) + 59995), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 85, Color.green(0) + 1, firstPart);
        builder.append(((String) firstPart[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] secondPart = new Object[1];
        decodeString((char) KeyEvent.normalizeMetaState(0), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 134, TextUtils.lastIndexOf("", '0', 0) + 11, secondPart);
        String path = builder.append(((String) secondPart[0]).intern()).toString();
        int flow = secondaryFlowCounter + 75;
        primaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            int trap = 16 / 0;
        }
        return path;
    }

    /**
     * SecurityUtils.getSecurityValue() is fetched again on every call and sent as the first
     * argument. The remaining arguments follow in the same order. customerImage may be null.
     */
    public r_2<ResponseSuccess> insertLivenessStat(float key1, float value1, float x, float y, float frameTs, float density, FaceProcessingUtils.DetectionData detectionData, String deviceType, @Nullable String customerImage, SelfieScan.FaceAuthMode reportReference) {
        int flow = secondaryFlowCounter + 47;
        primaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            this.remoteDataSource.insertLivenessStat(SecurityUtils.getSecurityValue(), key1, value1, x, y, frameTs, density, detectionData, deviceType, customerImage, reportReference);
            throw null;
        }
        return this.remoteDataSource.insertLivenessStat(SecurityUtils.getSecurityValue(), key1, value1, x, y, frameTs, density, detectionData, deviceType, customerImage, reportReference);
    }

    public void persistCommonConfig(CommonConfig commonConfig) {
        int flow = primaryFlowCounter + 107;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            this.localDataSource.persistCommonConfig(commonConfig);
            throw null;
        }
        this.localDataSource.persistCommonConfig(commonConfig);
    }

    /**
     * Writes go through LocalDataSource.dispatch with an args array: slot 0 holds the target
     * LocalDataSource and slot 1 the boxed value. The two int arguments select the operation, and
     * the identity hash of the source is passed with them. The slot layout and the int pair have
     * to match each other.
     */
    public void persistEnableRotationOnRetakeScreen(boolean enableRotation) {
        int flow = primaryFlowCounter + 49;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = this.localDataSource);
            args[1] = enableRotation;
            LocalDataSource.dispatch(args, 1354183671, -1354183646, System.identityHashCode(source));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = this.localDataSource);
        args[1] = enableRotation;
        LocalDataSource.dispatch(args, 1354183671, -1354183646, System.identityHashCode(source));
        throw null;
    }

    /**
     * Reads use a one-element args array that holds the data source. The result is unboxed from
     * Boolean, so a null return would throw NullPointerException here.
     */
    public boolean isEnabledRotationOnRetakeScreen() {
        secondaryFlowCounter = (primaryFlowCounter + 13) % 128;
        Object[] args = new Object[1];
        // args[0] is assigned inside the identityHashCode argument, so the array is already filled
        // when dispatch runs.
        boolean enabled = (Boolean) LocalDataSource.dispatch(args, -1648067030, 1648067037, System.identityHashCode(args[0] = this.localDataSource));
        secondaryFlowCounter = (primaryFlowCounter + 11) % 128;
        return enabled;
    }

    /**
     * Wraps the event and its value map in an EventResult and pushes it onto the event bus from
     * IncodeWelcome.getInstance(). The map is passed through as given.
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> value) {
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, value));
        secondaryFlowCounter = (primaryFlowCounter + 13) % 128;
    }

    /**
     * Converts the event with toInterviewEventResult before pushing it onto the interview event
     * bus.
     */
    public void onInterviewEvent(InterviewEvent interviewEvent) {
        int flow = primaryFlowCounter + 69;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(interviewEvent));
            throw null;
        }
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(interviewEvent));
        int next = secondaryFlowCounter + 43;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * When onboarding has to resume, resumeOnboarding runs first and the finished check is chained
     * after it with flatMap, so the check starts only once the resume emits. Otherwise the check
     * goes straight to the remote source using the current token.
     */
    public r_2<ResponseFinished> isManualCorrectionFinished() {
        if (shouldResumeOnboarding()) {
            IncodeWelcomeRepository repository = this;
            r_2 finished = resumeOnboarding().flatMap(start -> repository.requestManualCorrectionFinished(start));
            int flow = primaryFlowCounter + 61;
            secondaryFlowCounter = flow % 128;
            if (flow % 2 == 0) {
                throw null;
            }
            return finished;
        }
        // getToken() is read at call time, so the request uses whatever token is stored when the
        // method is called.
        r_2<ResponseFinished> finished = this.remoteDataSource.isManualCorrectionFinished(getToken());
        primaryFlowCounter = (secondaryFlowCounter + 23) % 128;
        return finished;
    }

    /**
     * Stores the flag through LocalDataSource; isExternalTokenUsed reads it back.
     */
    public void persistExternalTokenUsage(boolean isExternalTokenUsed) {
        int flow = primaryFlowCounter + 67;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            this.localDataSource.persistExternalTokenUsage(isExternalTokenUsed);
            int trap = 7 / 0;
            return;
        }
        this.localDataSource.persistExternalTokenUsage(isExternalTokenUsed);
    }

    /**
     * Reads via dispatch with its own int pair. The args layout is the same as in
     * isEnabledRotationOnRetakeScreen.
     */
    public boolean isExternalTokenUsed() {
        primaryFlowCounter = (secondaryFlowCounter + 85) % 128;
        Object[] args = new Object[1];
        boolean used = (Boolean) LocalDataSource.dispatch(args, 2090268326, -2090268317, System.identityHashCode(args[0] = this.localDataSource));
        int flow = primaryFlowCounter + 75;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return used;
    }

    public void incNfcScanAttemptCount() {
        int flow = primaryFlowCounter = (secondaryFlowCounter + 93) % 128;
        this.nfcScanAttemptCount++;
        int next = flow + 79;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Delegates to LocalDataSource and returns its answer unchanged.
     */
    public boolean isProcessNfcData() {
        int flow = secondaryFlowCounter + 101;
        primaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            this.localDataSource.isProcessNfcData();
            throw null;
        }
        boolean processNfcData = this.localDataSource.isProcessNfcData();
        int next = secondaryFlowCounter + 45;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return processNfcData;
    }

    /**
     * Reads via dispatch with a one-element args array holding the data source. The result is
     * unboxed from Boolean.
     */
    public boolean isShowNfcSymbolConfirmationScreen() {
        primaryFlowCounter = (secondaryFlowCounter + 77) % 128;
        Object[] args = new Object[1];
        boolean show = (Boolean) LocalDataSource.dispatch(args, 1953692237, -1953692225, System.identityHashCode(args[0] = this.localDataSource));
        int flow = secondaryFlowCounter + 105;
        primaryFlowCounter = flow % 128;
        if (flow % 2 != 0) {
            int trap = 91 / 0;
        }
        return show;
    }

    /**
     * Both branches make the same dispatch read; only the counter parity decides which one runs.
     */
    public boolean isCameraPermissionRequested() {
        int flow = secondaryFlowCounter + 83;
        primaryFlowCounter = flow % 128;
        boolean requested;
        if (flow % 2 != 0) {
            Object[] args = new Object[1];
            requested = (Boolean) LocalDataSource.dispatch(args, 1708732189, -1708732178, System.identityHashCode(args[0] = this.localDataSource));
            int trap = 46 / 0;
        } else {
            Object[] args = new Object[1];
            requested = (Boolean) LocalDataSource.dispatch(args, 1708732189, -1708732178, System.identityHashCode(args[0] = this.localDataSource));
        }
        int next = secondaryFlowCounter + 17;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 58 / 0;
        }
        return requested;
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        int flow = primaryFlowCounter + 61;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            this.localDataSource.isShowRetakeScreenForAutoCapture();
            throw null;
        }
        boolean show = this.localDataSource.isShowRetakeScreenForAutoCapture();
        secondaryFlowCounter = (primaryFlowCounter + 115) % 128;
        return show;
    }

    public boolean isShowRetakeScreenForManualCapture() {
        secondaryFlowCounter = (primaryFlowCounter + 83) % 128;
        boolean show = this.localDataSource.isShowRetakeScreenForManualCapture();
        primaryFlowCounter = (secondaryFlowCounter + 17) % 128;
        return show;
    }

    public boolean isOptInEnabled() {
        int secondary = secondaryFlowCounter;
        boolean enabled = this.optInEnabled;
        primaryFlowCounter = (secondary + 59) % 128;
        return enabled;
    }

    /**
     * The token is read at call time and passed to the remote workflow-info request.
     */
    public r_2<ResponseWorkflowInfo> getWorkflowInfo() {
        secondaryFlowCounter = (primaryFlowCounter + 49) % 128;
        r_2<ResponseWorkflowInfo> workflowInfo = this.remoteDataSource.getWorkflowInfo(getToken());
        primaryFlowCounter = (secondaryFlowCounter + 117) % 128;
        return workflowInfo;
    }

    /**
     * The token is read at call time and passed to the remote root-node request.
     */
    public r_2<ResponseWorkflowNode> getWorkflowRootNode() {
        secondaryFlowCounter = (primaryFlowCounter + 65) % 128;
        r_2<ResponseWorkflowNode> rootNode = this.remoteDataSource.getWorkflowRootNode(getToken());
        secondaryFlowCounter = (primaryFlowCounter + 81) % 128;
        return rootNode;
    }

    public void incEditOcrViewsCount() {
        int flow = secondaryFlowCounter = (primaryFlowCounter + 123) % 128;
        this.editOcrViewsCount++;
        int next = flow + 47;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public boolean isSkipGlareBackId() {
        int flow = primaryFlowCounter = (secondaryFlowCounter + 21) % 128;
        boolean skip = this.skipGlareBackId;
        int next = flow + 121;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 46 / 0;
        }
        return skip;
    }

    /**
     * customerUUID goes to the remote source as given. Unlike loginFaceOneToOne, a null is not
     * replaced with getCustomerUUID().
     */
    public r_2<ResponseInitFaceAuth> initFaceAuth(String customerUUID) {
        int flow = primaryFlowCounter + 61;
        secondaryFlowCounter = flow % 128;
        if (flow % 2 == 0) {
            this.remoteDataSource.initFaceAuth(customerUUID);
            throw null;
        }
        r_2<ResponseInitFaceAuth> faceAuth = this.remoteDataSource.initFaceAuth(customerUUID);
        secondaryFlowCounter = (primaryFlowCounter + 91) % 128;
        return faceAuth;
    }
}

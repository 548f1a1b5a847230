package com.telrofen.welcome_sdk.data;

import am0.c_2;
import android.graphics.Color;
import android.media.AudioTrack;
import android.view.ViewConfiguration;

import cm0.g;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.modules.SelfieScan;

import java.io.File;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import wl0.a0_2;
import wl0.r_2;
import wl0.w_2;

import xv0.a_2;

/**
 * Application-scoped repository that routes each call either to the local store or to the remote
 * API. Remote calls carry the session token and, once onboarding has started, wait for the session
 * to be resumed.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;
    private final boolean apiReady;

    /**
     * The opt-in, consent, threshold, glare, camera, retry and streaming settings live only in
     * this object. Setting them writes nothing to LocalDataSource.
     */
    private boolean optInEnabled;
    private String optInCompanyName;

    private boolean consentEnabled;
    private int recognitionThreshold;
    private boolean skipGlareBackId;
    private int cameraFacingMode;

    private int retryLimit;
    private boolean videoStreamingDependencyAvailable;

    // Counters that drive the opaque branch checks throughout this class.
    private static int routeCounter;
    /**
     * These counters are only ever assigned values taken modulo 128, so once written they stay
     * within 0..127. They are static and shared by every instance.
     */
    private static int routeState;

    private static int auxRouteCounter;
    private static int auxRouteState;

    private static short[] shortTable;

    public r_2<ResponseSuccess> setManualIdCheckNeeded(boolean visible) {
        routeState = (routeCounter + 61) % 128;
        r_2<ResponseSuccess> response = remoteDataSource.setManualIdCheckNeeded(getToken(), visible);
        int i = routeCounter + 119;
        routeState = i % 128;
        if ((i % 2 == 0)) {
            throw null;
        }
        return response;
    }

    public r_2<ResponseSuccess> setManualSelfieCheckNeeded(boolean visible) {
        int i = routeCounter + 17;
        routeState = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.setManualSelfieCheckNeeded(getToken(), visible);
            throw null;
        }
        r_2<ResponseSuccess> response = remoteDataSource.setManualSelfieCheckNeeded(getToken(), visible);
        routeCounter = (routeState + 117) % 128;
        return response;
    }

    public void setMiddleName(String middleName) {
        int i = routeState + 59;
        routeCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.setMiddleName(middleName);
        } else {
            localDataSource.setMiddleName(middleName);
            throw null;
        }
    }

    public void setModelAndLibsPath(String modelAndLibsPath) {
        routeState = (routeCounter + 15) % 128;
        localDataSource.setModelAndLibsPath(modelAndLibsPath);
        int i = routeCounter + 45;
        routeState = i % 128;
        if (i % 2 == 0) {
            int i2 = 99 / 0;
        }
    }

    public void setOptInCompanyName(String optInCompanyName) {
        int i = routeCounter;
        this.optInCompanyName = optInCompanyName;
        int i2 = i + 73;
        routeState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 66 / 0;
        }
    }

    public void setOptInEnabled(boolean optInEnabled) {
        int i = routeCounter;
        this.optInEnabled = optInEnabled;
        int i2 = i + 95;
        routeState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 23 / 0;
        }
    }

    /**
     * Address parts for proof of address go to LocalDataSource one field at a time. Each setter
     * replaces only its own field.
     */
    public void setPoaCity(String city) {
        int i = routeCounter + 117;
        routeState = i % 128;
        if (i % 2 == 0) {
            localDataSource.setPoaCity(city);
            throw null;
        }
        localDataSource.setPoaCity(city);
        int i2 = routeCounter + 47;
        routeState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public void setPoaPostalCode(String postalCode) {
        routeState = (routeCounter + 39) % 128;
        localDataSource.setPoaPostalCode(postalCode);
        routeCounter = (routeState + 117) % 128;
    }

    public void setPoaState(String state) {
        routeCounter = (routeState + 69) % 128;
        localDataSource.setPoaState(state);
        int i = routeState + 21;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void setPoaStreet(String street) {
        routeState = (routeCounter + 97) % 128;
        // Indirect call into LocalDataSource.
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = street;
        // The receiver goes in args[0] and the call's parameters follow in order. The identity
        // hash of that same receiver is passed alongside the two int constants.
        LocalDataSource.dispatch(args, 301296684, -301296657, System.identityHashCode(source));
        routeCounter = (routeState + 9) % 128;
    }

    public void setPostalCode(String postalCode) {
        routeState = (routeCounter + 5) % 128;
        localDataSource.setPostalCode(postalCode);
        routeState = (routeCounter + 37) % 128;
    }

    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int i = routeState;
        this.skipGlareBackId = skipGlareBackId;
        int i2 = i + 23;
        routeCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    public void setState(String state) {
        int i = routeState + 29;
        routeCounter = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = state;
            LocalDataSource.dispatch(args, -1026405903, 1026405906, System.identityHashCode(source));
            routeCounter = (routeState + 13) % 128;
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = state;
        LocalDataSource.dispatch(args, -1026405903, 1026405906, System.identityHashCode(source));
        throw null;
    }

    public void setStreet(String street) {
        int i = routeState + 63;
        routeCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.setStreet(street);
        } else {
            localDataSource.setStreet(street);
            int i2 = 81 / 0;
        }
    }

    /**
     * The token stored here is what the remote calls in this class read through getToken().
     */
    public void setToken(String token) {
        int i = routeState + 67;
        routeCounter = i % 128;
        if (i % 2 == 0) {
            localDataSource.setToken(token);
        } else {
            localDataSource.setToken(token);
            int i2 = 64 / 0;
        }
        routeState = (routeCounter + 105) % 128;
    }

    public void setVideoStreamingDependencyAvailable(boolean videoStreamingDependencyAvailable) {
        int i = routeState + 117;
        routeCounter = i % 128;
        if ((i % 2 != 0)) {
            this.videoStreamingDependencyAvailable = videoStreamingDependencyAvailable;
            throw null;
        }
        this.videoStreamingDependencyAvailable = videoStreamingDependencyAvailable;
        int i2 = routeCounter + 49;
        routeState = i2 % 128;
        if ((i2 % 2 == 0)) {
            throw null;
        }
    }

    /**
     * Once onboarding has started, the session is resumed first and the consent is sent with the
     * resumed start response. Before that, it goes straight to the remote source with the stored
     * token. The stream-recording, face and video-selfie methods below follow the same split.
     */
    public a0_2<ResponseSuccess> signCombinedConsent(SendCombinedConsentRequest body) {
        if (isOnboardingStarted()) {
            routeState = (routeCounter + 79) % 128;
            // singleOrError makes the chain fail if resuming yields no start response or more than
            // one, so consent is sent at most once per subscription.
            a0_2 consent = resumeOnboarding().singleOrError().v(responseOnboardingStart -> sendCombinedConsent(body, responseOnboardingStart));
            int i2 = routeState + 29;
            routeCounter = i2 % 128;
            if ((i2 % 2 != 0)) {
                throw null;
            }
            return consent;
        }
        return remoteDataSource.signCombinedConsent(getToken(), body);
    }

    /**
     * Nothing is sent until the returned stream is subscribed. handleStartResponse sees each start
     * response before any downstream observer does.
     */
    public r_2<ResponseOnboardingStart> startOnboarding(String apiClientId, String apiKey, Map<String, String> selectedDocTypes, String clientUserId, String ocrVersion) {
        r_2<ResponseOnboardingStart> doOnNext;
        int i = routeState + 123;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            doOnNext = remoteDataSource.startOnboarding(apiClientId, apiKey, selectedDocTypes, clientUserId, ocrVersion).doOnNext(responseOnboardingStart -> handleStartResponse(responseOnboardingStart));
            throw null;
        }
        doOnNext = remoteDataSource.startOnboarding(apiClientId, apiKey, selectedDocTypes, clientUserId, ocrVersion).doOnNext(responseOnboardingStart2 -> handleStartResponse(responseOnboardingStart2));
        int i2 = routeState + 83;
        routeCounter = i2 % 128;
        if ((i2 % 2 != 0)) {
            int i3 = 21 / 0;
        }
        return doOnNext;
    }

    public a0_2<ResponseSuccess> startOpenTokStreamRecording(String step, String sessionId, String tokboxToken) {
        int i = routeState + 119;
        routeCounter = i % 128;
        if ((i % 2 != 0)) {
            isOnboardingStarted();
            throw null;
        }
        if (isOnboardingStarted()) {
            routeState = (routeCounter + 75) % 128;
            return resumeOnboarding().singleOrError().v(responseOnboardingStart -> startOpenTokStreamRecordingOnStart(step, sessionId, tokboxToken, responseOnboardingStart));
        }
        // Same layout as the other indirect calls: receiver first, then token, step, session id
        // and tokbox token in that order.
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = step;
        args[3] = sessionId;
        args[4] = tokboxToken;
        return (a0_2) RemoteDataSource.dispatch(args, -2061094199, 2061094214, System.identityHashCode(source));
    }

    public a0_2<ResponseSuccess> stopOpenTokStreamRecording(String scanType, Function0<Unit> onStreamStopped) {
        routeCounter = (routeState + 7) % 128;
        if (isOnboardingStarted()) {
            routeState = (routeCounter + 7) % 128;
            return resumeOnboarding().singleOrError().v(responseOnboardingStart -> stopOpenTokStreamRecordingOnStart(scanType, onStreamStopped, responseOnboardingStart));
        }
        // Receiver first, then token and scan type. The cast to a0_2 depends on the constants
        // selecting this call.
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = scanType;
        return ((a0_2) RemoteDataSource.dispatch(args, -1254992985, 1254992994, System.identityHashCode(source)))
                .q((g<c_2>) disposable -> invokeCallback(onStreamStopped, disposable));
    }

    public a0_2<ResponseSuccess> submitDynamicForm(String formDataJson, String docId) {
        int i = routeState + 125;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            // The interview id is sent with every form submission, next to the token and document
            // id.
            remoteDataSource.submitDynamicForm(getToken(), formDataJson, docId, getInterviewId());
            throw null;
        }
        a0_2<ResponseSuccess> response = remoteDataSource.submitDynamicForm(getToken(), formDataJson, docId, getInterviewId());
        int i2 = routeState + 25;
        routeCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return response;
    }

    public a0_2<ResponseSuccess> updateLivenessStat(String before, float previewWidth, float previewHeight, float displayWidth, float displayHeight, FaceProcessingUtils.DetectionData facemesh, String index, boolean b, float widthRatioVersion, SelfieScan.FaceAuthMode after) {
        int i = routeCounter + 71;
        routeState = i % 128;
        a0_2<ResponseSuccess> response;
        if (i % 2 == 0) {
            // Both branches take the token from SecurityUtils.getToken(), not from this class's
            // getToken() as the other remote calls do.
            response = remoteDataSource.updateLivenessStat(SecurityUtils.getToken(), before, previewWidth, previewHeight, displayWidth, displayHeight, facemesh, index, b, widthRatioVersion, after);
            int i3 = 19 / 0;
        } else {
            response = remoteDataSource.updateLivenessStat(SecurityUtils.getToken(), before, previewWidth, previewHeight, displayWidth, displayHeight, facemesh, index, b, widthRatioVersion, after);
        }
        int i2 = routeCounter + 57;
        routeState = i2 % 128;
        if ((i2 % 2 == 0)) {
            int i3 = 30 / 0;
        }
        return response;
    }

    public r_2<ResponseBody> uploadExternalScreenshot(String key, File file) {
        routeState = (routeCounter + 81) % 128;
        // When uploads are skipped, one zero-length body is emitted in place of the server reply.
        // Downstream still gets exactly one item and completes, and no request is made.
        if (!shouldSkipUpload()) {
            return remoteDataSource.uploadExternalScreenshot(key, file);
        }
        r_2 emptyResponse = r_2.just(ResponseBody.create(new byte[0], null));
        routeCounter = (routeState + 37) % 128;
        return emptyResponse;
    }

    /**
     * The upload goes through the indirect remote call with the receiver, the key and the file in
     * that order.
     */
    public a0_2<ResponseBody> uploadVideo(String key, File file) {
        int i = routeCounter + 123;
        routeState = i % 128;
        if ((i % 2 != 0)) {
            Object[] args = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = key;
            args[2] = file;
            a0_2 upload = (a0_2) RemoteDataSource.dispatch(args, 1755389554, -1755389548, System.identityHashCode(source));
            int i2 = routeState + 59;
            routeCounter = i2 % 128;
            if ((i2 % 2 != 0)) {
                int i3 = 83 / 0;
            }
            return upload;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = key;
        args[2] = file;
        a0_2 upload = (a0_2) RemoteDataSource.dispatch(args, 1755389554, -1755389548, System.identityHashCode(source));
        throw null;
    }

    public a0_2<ResponseValidateRfc> validateRfc(String rfc) {
        int i = routeState + 117;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.validateRfc(getToken(), rfc);
            throw null;
        }
        return remoteDataSource.validateRfc(getToken(), rfc);
    }

    public r_2<ResponseVerifyFace> verifyFace(String version) {
        if (isOnboardingStarted()) {
            routeCounter = (routeState + 29) % 128;
            // flatMap runs one verification for every start response that resumeOnboarding emits,
            // not just the first.
            r_2 flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> verifyFaceOnStart(version, responseOnboardingStart));
            int i3 = routeState + 7;
            routeCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 85 / 0;
            }
            return flatMap;
        }
        try {
            // Receiver, token, version, interview id, in that order. getInterviewId() is read when
            // this method runs, not when the stream is subscribed.
            Object[] args = new Object[4];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = version;
            args[3] = getInterviewId();
            return (r_2) RemoteDataSource.dispatch(args, 382073375, -382073358, System.identityHashCode(source));
        } catch (Exception warning) {
            char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int i = 63 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int i1 = Color.blue(0) + 22;
            Object[] decoded = new Object[1];
            decodeChars(c, i, i1, decoded);
            a_2.h(warning, ((String) decoded[0]).intern());
            return r_2.error(warning);
        }
    }

    public r_2<ResponseSuccess> verifyInterviewCode(String interviewCode) {
        int i = routeState + 67;
        routeCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.verifyInterviewCode(getToken(), interviewCode);
            throw null;
        }
        r_2<ResponseSuccess> response = remoteDataSource.verifyInterviewCode(getToken(), interviewCode);
        routeState = (routeCounter + 27) % 128;
        return response;
    }

    public r_2<ResponseCompareId> videoSelfieCompareBackId(String imageFile) {
        routeState = (routeCounter + 27) % 128;
        // Inverted test compared with its neighbours: the direct remote call is the no-onboarding
        // path here.
        if (!isOnboardingStarted()) {
            return remoteDataSource.videoSelfieCompareBackId(getToken(), imageFile);
        }
        r_2 flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> videoSelfieCompareBackIdOnStart(imageFile, responseOnboardingStart));
        int i = routeState + 9;
        routeCounter = i % 128;
        if ((i % 2 != 0)) {
            throw null;
        }
        return flatMap;
    }

    public r_2<ResponseSuccess> videoSelfieCompareBackIdOcr(String imageFile) {
        routeState = (routeCounter + 123) % 128;
        if (isOnboardingStarted()) {
            routeState = (routeCounter + 123) % 128;
            r_2 flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> videoSelfieCompareBackIdOcrOnStart(imageFile, responseOnboardingStart));
            int i = routeCounter + 67;
            routeState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return flatMap;
        }
        return remoteDataSource.videoSelfieCompareBackIdOcr(getToken(), imageFile);
    }

    public r_2<ResponseCompareId> videoSelfieCompareFrontId(String imageFile) {
        routeState = (routeCounter + 83) % 128;
        // The double negation leaves the test equal to isOnboardingStarted(), so resumed sessions
        // take the first branch.
        if (!!isOnboardingStarted()) {
            int i = routeCounter + 91;
            routeState = i % 128;
            if (i % 2 == 0) {
                r_2 flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> videoSelfieCompareFrontIdOnStart(imageFile, responseOnboardingStart));
                int i2 = 9 / 0;
                return flatMap;
            }
            return resumeOnboarding().flatMap(responseOnboardingStart2 -> videoSelfieCompareFrontIdOnStart(imageFile, responseOnboardingStart2));
        }
        return remoteDataSource.videoSelfieCompareFrontId(getToken(), imageFile);
    }

    public r_2<ResponseSuccess> videoSelfieCompareFrontIdOcr(String imageFile) {
        if (isOnboardingStarted()) {
            int i = routeState + 15;
            routeCounter = i % 128;
            if (i % 2 != 0) {
                r_2 flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> videoSelfieCompareFrontIdOcrOnStart(imageFile, responseOnboardingStart));
                int i2 = 99 / 0;
                return flatMap;
            }
            return resumeOnboarding().flatMap(responseOnboardingStart2 -> videoSelfieCompareFrontIdOcrOnStart(imageFile, responseOnboardingStart2));
        }
        r_2<ResponseSuccess> response = remoteDataSource.videoSelfieCompareFrontIdOcr(getToken(), imageFile);
        int i3 = routeState + 85;
        routeCounter = i3 % 128;
        if ((i3 % 2 != 0)) {
            int i4 = 8 / 0;
        }
        return response;
    }

    /**
     * The start response is not read. The parameter only lets this fit a step that receives the
     * resumed start response.
     */
    private w_2 sendOtpFlow(OtpCommunicationChannel channel, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = routeState + 95;
        routeCounter = i % 128;
        int parity = i % 2;
        r_2<ResponseSuccess> sendOtp = sendOtp(channel);
        if (parity != 0) {
            int i2 = 87 / 0;
        }
        routeCounter = (routeState + 11) % 128;
        return sendOtp;
    }

    /**
     * As with sendOtpFlow, the start response is ignored and only the archive request's stream is
     * returned.
     */
    private w_2 addNomArchiveFlow(ResponseOnboardingStart responseOnboardingStart) throws Exception {
        routeCounter = (routeState + 81) % 128;
        r_2<ResponseAddNOM151Archive> addNOM151Archive = addNOM151Archive();
        int i = routeState + 99;
        routeCounter = i % 128;
        if ((i % 2 != 0)) {
            int i2 = 14 / 0;
        }
        return addNOM151Archive;
    }
}
